// Plays the game's part on the stand-in in stubs/: loads the mod and uses its torch.
import ixlelio.mcmod.torches_in_water.TiW
import ixlelio.mcmod.torches_in_water.block.GlowInkTorchBlock
import net.minecraft.*

fun main() {
    // Registers the torch block and its item, so the registry lookup below finds the torch.
    TiW.onInitialize()
    val torch = class_7923.field_41175.method_10223(class_2960("torches_in_water", "glow_ink_torch")) as GlowInkTorchBlock
    val world = class_1937()
    // Stone sits at the origin, the torch spot is right above it, and the wall spot is one step
    // east of the stone.
    val (stone, pos, wall) = listOf(class_2338(0, 0, 0), class_2338(0, 1, 0), class_2338(1, 0, 0))
    world.method_8652(stone, class_2246.field_10340.method_9564(), 3)
    fun at(p: class_2338) = world.method_8320(p)
    fun place(p: class_2338, side: class_2350) = torch.method_9605(class_1750(world, p, side))?.also { world.method_8652(p, it, 3) }
    // Each placement stores a state only when the torch gives one. The spot at (5, 5, 5) has no
    // neighbours, so nothing supports it and its result is null.
    println("placed: ${place(pos, class_2350.field_11036)}, ${place(wall, class_2350.field_11034)}, ${place(class_2338(5, 5, 5), class_2350.field_11036)}")
    val water = class_3612.field_15910.method_15785()
    // The && tries the fill only when the torch accepts water at that spot.
    torch.method_10310(world, pos, at(pos), water.method_15772()) && torch.method_10311(world, pos, at(pos), water)
    println("water: ${at(pos)}, ticks ${world.ticks.map { it.third }}")
    repeat(4) { torch.method_9496(at(pos), world, pos, class_5819(it.toLong())) }
    println("particles: ${world.particles}")
    println("buckets: ${List(2) { torch.method_9700(world, pos, at(pos)).item == class_1802.field_8705 }}, ${at(pos)}")
    torch.method_10311(world, pos, at(pos), class_3612.field_15908.method_15785())
    println("lava: ${at(pos)}, drops ${world.drops}")
    world.method_8652(stone, class_2246.field_10124.method_9564(), 3)
    // The wall torch faces west onto the stone. With the stone gone, this prints whether its
    // update returns air, the same state that the emptied stone spot now reads as.
    println("no stone, torch is air: ${torch.method_9559(at(wall), class_2350.field_11039, at(stone), world, wall, stone) == at(stone)}")
}
