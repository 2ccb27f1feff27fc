// Stand-in for the game (Minecraft), which can't be had here: what the mod calls.
package net.minecraft

import java.util.Optional
import kotlin.math.cos
import kotlin.math.sin

enum class class_2350(val x: Int, val y: Int, val z: Int) {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    fun method_10153() = entries[ordinal xor 1]
    fun method_10161() = listOf(-1, -1, 2, 0, 1, 3)[ordinal]

    // Its own axis and axis direction.
    fun method_10166() = this
    fun method_10178() = y != 0
    fun method_10171() = this
    fun method_10181() = x + y + z
}

data class class_2338(val x: Int, val y: Int, val z: Int) {
    fun method_10093(d: class_2350) = class_2338(x + d.x, y + d.y, z + d.z)
    fun method_10264() = y
}

class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double) {
    fun method_1024(angle: Float) = class_243(field_1352 * cos(angle) + field_1350 * sin(angle), field_1351, field_1350 * cos(angle) - field_1352 * sin(angle))
    fun method_1019(o: class_243) = class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350)

    companion object {
        fun method_26410(pos: class_2338, dy: Double) = class_243(pos.x + 0.5, pos.y + dy, pos.z + 0.5)
        fun method_24955(pos: class_2338) = method_26410(pos, 0.0)
    }
}

/** VoxelShape: whether it holds a point (x, y, z) of the block. */
class class_265(val contains: (List<Double>) -> Boolean) {
    fun method_20538(d: class_2350) = class_265 { p -> contains(listOf(d.x, d.y, d.z).mapIndexed { i, o -> if (o == 0) p[i] else 0.5 + o * 0.49 }) }
}

object class_259 {
    fun method_1077() = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)

    fun method_1074(a: class_265, b: class_265, fn: (Boolean, Boolean) -> Boolean): Boolean {
        val grid = (0..31).map { (it + 0.5) / 32 }
        // Shapes are compared only at the centres of a grid of 32 cells per side, unlike the game,
        // which compares them exactly.
        return grid.any { x -> grid.any { y -> grid.any { z -> listOf(x, y, z).let { fn(a.contains(it), b.contains(it)) } } } }
    }
}

object class_247 {
    val field_16893 = { a: Boolean, b: Boolean -> b && !a }
}

object class_3726

open class class_2769<T : Comparable<T>>(private val name: String, type: Class<T>, private val values: List<T> = listOf()) {
    open fun method_11898(): Collection<T> = values
    open fun method_11900(name: String) = Optional.ofNullable(method_11898().find { method_11901(it) == name })
    open fun method_11901(value: T) = "$value"
    override fun toString() = name
}

object class_2741 {
    val field_12545 = class_2769("facing", class_2350::class.java, class_2350.entries - class_2350.field_11036)
}

class class_2689 {
    class class_2690<O, S> {
        val properties = mutableListOf<class_2769<*>>()
        fun method_11667(vararg p: class_2769<*>) = apply { properties += p }
    }
}

data class class_2680(val block: class_2248, private val values: Map<class_2769<*>, Comparable<*>>) {
    fun <T : Comparable<T>> method_11657(property: class_2769<T>, value: T): class_2680 {
        require(property in values && value in property.method_11898())
        return copy(values = values + (property to value))
    }

    fun <T : Comparable<T>> method_11654(property: class_2769<T>) = values.getValue(property) as T
    fun method_26184(world: class_4538, pos: class_2338) = block.method_9558(this, world, pos)
    fun method_26222(world: class_1922, pos: class_2338) = block.method_9530(this, world, pos, class_3726)
    fun method_26227() = block.method_9545(this)
    override fun toString() = "$values"
}

abstract class class_4970 {
    /**
     * The given block is ignored and nothing is copied, unlike the game, where the new settings
     * take over that block's settings.
     */
    object class_2251 { fun method_9630(block: class_4970) = this }
}

open class class_2248(settings: class_2251, private val outline: class_265 = class_259.method_1077()) : class_4970() {
    private var defaultState = class_2689.class_2690<class_2248, class_2680>().also { method_9515(it) }
        .let { b -> class_2680(this, b.properties.associateWith { it.method_11898().first() }) }

    fun method_9590(state: class_2680) { defaultState = state }
    fun method_9564() = defaultState
    open fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {}
    open fun method_9605(ctx: class_1750): class_2680? = method_9564()
    open fun method_9558(state: class_2680, world: class_4538, pos: class_2338) = true
    open fun method_9530(state: class_2680, world: class_1922, pos: class_2338, context: class_3726) = outline
    open fun method_9559(state: class_2680, direction: class_2350, neighborState: class_2680, world: class_1936, pos: class_2338, neighborPos: class_2338) = state
    open fun method_9496(state: class_2680, world: class_1937, pos: class_2338, random: class_5819) {}
    open fun method_9545(state: class_2680) = class_3610(class_3612.field_15906, 0)
    open fun method_9612(state: class_2680, world: class_1937, pos: class_2338, sourceBlock: class_2248, sourcePos: class_2338, notify: Boolean) {}

    companion object {
        fun method_9541(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) =
            listOf(x1, y1, z1, x2, y2, z2).map { it / 16 }.let { box -> class_265 { p -> (0..2).all { box[it] < p[it] && p[it] < box[it + 3] } } }

        fun method_20044(world: class_4538, pos: class_2338, side: class_2350) =
            !class_259.method_1074(world.method_8320(pos).method_26222(world, pos).method_20538(side), method_9541(7.0, 0.0, 7.0, 9.0, 10.0, 9.0), class_247.field_16893)
    }
}

class class_2404(private val fluid: class_3611, private val flowing: class_3611 = fluid) : class_2248(class_2251, class_265 { false }) {
    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) { builder.method_11667(field_11278) }
    override fun method_9545(state: class_2680) = state.method_11654(field_11278).let { class_3610(if (it == 0) fluid else flowing, it) }

    companion object {
        val field_11278 = class_2769("level", Int::class.javaObjectType, (0..15).toList())
    }
}

object class_2246 {
    val field_10124 = class_2248(class_4970.class_2251, class_265 { false })
    val field_10382: class_2248 = class_2404(class_3612.field_15910, class_3612.field_15909)
    val field_10164: class_2248 = class_2404(class_3612.field_15908)
    val field_10340 = class_2248(class_4970.class_2251)
    val field_10336 = class_2248(class_4970.class_2251)
}

class class_3611(private val tickRate: Int, val block: () -> class_2248) {
    fun method_15789(world: class_4538) = tickRate
    fun method_15785() = class_3610(this, 0)
}

object class_3612 {
    val field_15906 = class_3611(0) { class_2246.field_10124 }
    val field_15910 = class_3611(5) { class_2246.field_10382 }
    val field_15909 = class_3611(5) { class_2246.field_10382 }
    val field_15908 = class_3611(30) { class_2246.field_10164 }
}

data class class_3610(private val fluid: class_3611, private val level: Int) {
    fun method_15772() = fluid
    fun method_39360(f: class_3611) = fluid == f
    fun method_15763(world: class_1922, pos: class_2338) = if (fluid == class_3612.field_15906) 0f else if (level in 1..7) (8 - level) / 9f else 8 / 9f
    fun method_15759() = fluid.block().method_9564().let { if (it.block is class_2404) it.method_11657(class_2404.field_11278, level) else it }
}

class class_1937 : HashMap<class_2338, class_2680>() {
    val ticks = mutableListOf<Triple<class_2338, class_3611, Int>>()
    val drops = mutableListOf<class_2680>()
    val particles = mutableListOf<List<Any>>()

    fun method_8320(pos: class_2338) = get(pos) ?: class_2246.field_10124.method_9564()
    fun method_8316(pos: class_2338) = method_8320(pos).method_26227()
    /**
     * Flags are ignored here and only the map entry changes; in the game they decide which
     * neighbour updates and client syncs follow.
     */
    fun method_8652(pos: class_2338, state: class_2680, flags: Int) = put(pos, state) != state
    /**
     * Ticks are only recorded here and never run, unlike the game, which runs them after the
     * delay.
     */
    fun method_39281(pos: class_2338, fluid: class_3611, delay: Int) = ticks.add(Triple(pos, fluid, delay))
    fun method_8406(type: String, x: Double, y: Double, z: Double, vx: Double, vy: Double, vz: Double) = particles.add(listOf(type, x, y, z, vx, vy, vz))
    /**
     * The removed state is recorded instead of dropping items, unlike the game, which spawns the
     * block's drops when asked to.
     */
    fun method_22352(pos: class_2338, drop: Boolean) = remove(pos)?.also { if (drop) drops += it } != null
}

typealias class_1922 = class_1937
typealias class_4538 = class_1937
typealias class_1936 = class_1937

class class_1750(private val world: class_1937, private val pos: class_2338, private val side: class_2350) {
    fun method_8045() = world
    fun method_8037() = pos
    fun method_8038() = side
}

open class class_1792(settings: class_1793) {
    class class_1793
    fun method_7854() = class_1799(this)
}

class class_1747(val block: class_2248, settings: class_1793) : class_1792(settings)

class class_1799(val item: class_1792?) {
    companion object { val field_8037 = class_1799(null) }
}

object class_1802 {
    val field_8705 = class_1792(class_1792.class_1793())
}

object class_2398 {
    const val field_28479 = "glow"
    const val field_28478 = "glow_squid_ink"
}

open class class_5819(seed: Long) : java.util.Random(seed) {
    open fun method_43056() = nextBoolean()
    open fun method_43048(bound: Int) = nextInt(bound)
    open fun method_43059() = nextGaussian()
}

interface class_3737 {
    fun method_10310(world: class_1922, pos: class_2338, state: class_2680, fluid: class_3611): Boolean
    fun method_10311(world: class_1936, pos: class_2338, state: class_2680, fluidState: class_3610): Boolean
    fun method_9700(world: class_1936, pos: class_2338, state: class_2680): class_1799
}

class class_2378<T> : HashMap<class_2960, T>() {
    fun method_10223(id: class_2960) = get(id)

    companion object {
        // A repeated id silently replaces the earlier entry here, whereas the game's registries
        // reject duplicate ids.
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T) = entry.also { registry[id] = it }
    }
}

object class_7923 {
    val field_41175 = class_2378<class_2248>()
    val field_41178 = class_2378<class_1792>()
}

typealias class_2960 = Pair<String, String>
