/*
 * Drives the registered torch through placement, shape, display, fluid handling and the settings
 * file, asserting exact states, particles, ticks and stacks. JUnit builds a new instance for each
 * test, so every test re-runs registration and gets a fresh empty world. TiW's settings handler is
 * one object shared by all tests.
 */
package ixlelio.mcmod.torches_in_water

import ixlelio.mcmod.torches_in_water.block.GlowInkTorchBlock
import ixlelio.mcmod.torches_in_water.block.GlowInkTorchBlock.Water
import net.minecraft.*
import net.minecraft.class_2350.field_11033 as down
import net.minecraft.class_2350.field_11039 as west
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class GlowInkTorchBlockTest {

    private val id = class_2960("torches_in_water", "glow_ink_torch")
    private val torch = TiW.onInitialize().let { class_7923.field_41175.method_10223(id) as GlowInkTorchBlock }
    private val world = class_1937()
    private val pos = class_2338(0, 0, 0)

    private fun set(side: class_2350, block: class_2248) = world.method_8652(pos.method_10093(side), block.method_9564(), 3)
    private fun torch(side: class_2350, level: Int = Water.EMPTY) = torch.method_9564().method_11657(class_2741.field_12545, side).method_11657(Water, Water(level))

    @Test
    fun `start registers the block and its item`() {
        assertSame(torch, (class_7923.field_41178.method_10223(id) as class_1747).block)
    }

    @Test
    fun `place faces the clicked block, else the first supported facing, else nothing`() {
        val place = { clicked: class_2350 -> torch.method_9605(class_1750(world, pos, clicked)) }
        set(class_2350.field_11036, class_2246.field_10340)
        // Only the block above holds stone, and class_2741.field_12545 excludes up, so no facing
        // has support and placement gives null.
        assertNull(place(down))
        set(west, class_2246.field_10340)
        assertEquals(torch(west), place(down))
        set(down, class_2246.field_10340)
        world.method_8652(pos, class_2246.field_10382.method_9564(), 3)
        // Clicking east gives a west-facing torch, while clicking west falls back to the first
        // supported facing, down. Both take level 0 from the water source set at pos.
        assertEquals(listOf(torch(west, 0), torch(down, 0)), listOf(place(class_2350.field_11034), place(west)))
    }

    @Test
    fun `a wall torch has its shape and becomes air without a wall that covers its patch`() {
        assertSame(GlowInkTorchBlock.SHAPES[west], torch.method_9530(torch(west), world, pos, class_3726))
        set(west, class_2246.field_10382)
        // class_2404 is built with an always-false outline, so the water to the west covers
        // nothing and the torch becomes air.
        assertEquals(class_2246.field_10124, torch.method_9559(torch(west), west, torch(west), world, pos, pos).block)
    }

    @Test
    fun `display gives glow at the tip, always under water, and then sometimes ink`() {
        val random = object : class_5819(0) {
            override fun method_43056() = false
            override fun method_43048(bound: Int) = 0
        }
        // The forced random makes display deterministic. Across the three levels, exactly one glow
        // and one ink particle are expected.
        for (level in listOf(Water.EMPTY, 4, 0)) torch.method_9496(torch(down, level), world, pos, random)
        val tip = listOf(0.5, 9 / 16.0, 0.5)
        assertEquals(listOf(listOf("glow") + tip, listOf("glow_squid_ink") + tip), world.particles.map { it.take(4) })
    }

    @Test
    fun `water is held and flows on, a bucket takes a source, lava breaks in with lavaDestroy`() {
        torch.method_10311(world, pos, torch(down), Water(0).fluidState)
        for (level in listOf(Water.EMPTY, 0)) torch.method_9612(torch(down, level), world, pos, torch, pos, false)
        // The fill and the two neighbour updates must leave exactly two scheduled ticks, each
        // using water's tick rate of 5.
        assertEquals(List(2) { Triple(pos, class_3612.field_15910, 5) }, world.ticks)
        // Levels 4 and 8 give the empty stack; only the state the fill left at pos yields
        // class_1802.field_8705.
        listOf(4, 8).forEach { assertSame(class_1799.field_8037, torch.method_9700(world, pos, torch(down, it))) }
        assertSame(class_1802.field_8705, torch.method_9700(world, pos, world.method_8320(pos)).item)
        val lava = class_3612.field_15908.method_15785()
        assertFalse(torch.method_10311(world, pos, torch(down), lava))
        TiW.CONFIG().instance().lavaDestroy = true
        torch.method_10311(world, pos, torch(down), lava)
        // This reset is needed because the handler is shared across tests, and the last test
        // expects false.
        TiW.CONFIG().instance().lavaDestroy = false
        assertEquals(lava, world.method_8316(pos))
    }

    @Test
    fun `water level names are its numbers 0 to 16, and lavaDestroy is read from its file`() {
        assertEquals(listOf(Water(16), null), listOf("16", "17").map { Water.method_11900(it).orElse(null) })
        assertEquals("7", Water.method_11901(Water(7)))
        // This holds only while no settings file exists under the working directory and the reset
        // in the water test has run.
        assertFalse(TiW.CONFIG().instance().lavaDestroy)
        val file = kotlin.io.path.createTempFile().apply { toFile().writeText("lavaDestroy=true") }
        assertTrue(TiWConfig.Handler(file).instance().lavaDestroy)
    }
}
