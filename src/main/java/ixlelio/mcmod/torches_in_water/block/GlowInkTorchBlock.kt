/*
 * A wall-or-floor mountable block whose state carries a facing and a Water level, so it can sit
 * inside fluid and report that fluid as its own. Placement picks a supported facing and records
 * the fluid already at the position, and neighbor updates swap the block out when that support is
 * lost. The fluid the world sees, the particles and picking fluid up all read the stored Water.
 * Filling accepts only the two fluids that Water stores and schedules a fluid tick. Any other
 * fluid is turned away, or, when the lavaDestroy flag is set, breaks the block and takes its
 * place.
 */
package ixlelio.mcmod.torches_in_water.block

import java.util.Optional
import net.minecraft.class_1750
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1922
import net.minecraft.class_1936
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2398
import net.minecraft.class_2404
import net.minecraft.class_243
import net.minecraft.class_247
import net.minecraft.class_259
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2741
import net.minecraft.class_2769
import net.minecraft.class_3610
import net.minecraft.class_3611
import net.minecraft.class_3612
import net.minecraft.class_3726
import net.minecraft.class_3737
import net.minecraft.class_4538
import net.minecraft.class_4970
import net.minecraft.class_5819
import ixlelio.mcmod.torches_in_water.TiW

open class GlowInkTorchBlock(settings: class_4970.class_2251) : class_2248(settings), class_3737 {

    init {
        // The default state faces class_2350.field_11033 and holds Water.EMPTY, so a state built
        // without placement carries no fluid.
        method_9590(method_9564().method_11657(class_2741.field_12545, class_2350.field_11033).method_11657(Water, Water(Water.EMPTY)))
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        super.method_9515(builder)
        // Water must be registered next to the facing property, or none of the Water reads and
        // writes below would have a property to act on.
        builder.method_11667(class_2741.field_12545, Water)
    }

    override fun method_9605(ctx: class_1750): class_2680? {
        val facing = ctx.method_8038().method_10153()
        var state: class_2680? = null
        val world = ctx.method_8045()
        val pos = ctx.method_8037()
        // Try the side opposite the clicked face first, unless it is up (no facing). Only if that fails,
        // take the first other facing in the property's value order that has support; if none has,
        // null is returned.
        if (facing == class_2350.field_11036 || !canPlaceAt(facing, world, pos)) for (side in class_2741.field_12545.method_11898()) {
            if (side != facing) if (canPlaceAt(side, world, pos)) {
                state = method_9564().method_11657(class_2741.field_12545, side)
                break
            }
        }
        else state = method_9564().method_11657(class_2741.field_12545, facing)
        // A state that was found is given the fluid already at the position, so placing the block
        // into water keeps that water's level; a null result passes through unchanged.
        return state?.method_11657(Water, Water(world.method_8316(pos)))
    }

    override fun method_9558(state: class_2680, world: class_4538, pos: class_2338): Boolean {
        // This is the same check placement uses, so the state stays valid only while its stored
        // facing keeps support.
        return canPlaceAt(state.method_11654(class_2741.field_12545), world, pos)
    }

    /**
     * SHAPES has only five keys, so any facing outside them falls back to class_259.method_1077().
     */
    override fun method_9530(state: class_2680, world: class_1922, pos: class_2338, context: class_3726): class_265 = SHAPES[state.method_11654(class_2741.field_12545)] ?: class_259.method_1077()

    override fun method_9559(state: class_2680, direction: class_2350, neighborState: class_2680, world: class_1936, pos: class_2338, neighborPos: class_2338): class_2680 {
        // When the placement check no longer holds, the block becomes the default state of
        // class_2246.field_10124.
        return if (state.method_26184(world, pos)) state else class_2246.field_10124.method_9564()
    }

    override fun method_9496(state: class_2680, world: class_1937, pos: class_2338, random: class_5819) {
        val facing = state.method_11654(class_2741.field_12545)
        // top of the torch: centered above the block when standing, otherwise rotated out from the wall
        val topPos: class_243 = if (facing.method_10166().method_10178()) {
            // The y offset is (8 - n) / 16 for the facing's method_10181 value n, so n = -1 gives
            // 9/16 = 0.5625.
            class_243.method_26410(pos, (8 - facing.method_10171().method_10181()) / 16.0)
        } else {
            // The point (0, 12/16, 5/16) is turned by method_10161 times -π/2 before being shifted
            // by the block position, which sets it off from the wall by the facing.
            class_243(0.0, 12 / 16.0, 5 / 16.0).method_1024(facing.method_10161() * Math.PI.toFloat() / -2).method_1019(class_243.method_24955(pos))
        }
        // The torch counts as submerged only if the stored fluid's height reaches the top point's
        // height within the block; a top at 0.5625 needs a height of at least 0.5625.
        val isInWater = state.method_11654(Water).fluidState.method_15763(world, pos) >= topPos.field_1351 - pos.method_10264()
        // Submerged torches emit this particle every call, dry ones only when method_43056 comes
        // up true.
        if (isInWater || random.method_43056()) {
            world.method_8406(class_2398.field_28479, topPos.field_1352, topPos.field_1351, topPos.field_1350, 0.0, 0.0, 0.0)
        }
        // The second particle appears only underwater, about one call in ten, with small random
        // velocities divided by 50.
        if (isInWater && random.method_43048(10) == 0) {
            world.method_8406(class_2398.field_28478, topPos.field_1352, topPos.field_1351, topPos.field_1350, random.method_43059() / 50, random.method_43059() / 50, random.method_43059() / 50)
        }
    }

    override fun method_9545(state: class_2680): class_3610 {
        // The world's fluid here comes wholly from the Water property, so changing that property
        // changes the fluid.
        return state.method_11654(Water).fluidState
    }

    override fun method_10310(world: class_1922, pos: class_2338, state: class_2680, fluid: class_3611): Boolean {
        return true
    }

    override fun method_10311(world: class_1936, pos: class_2338, state: class_2680, fluidState: class_3610): Boolean {
        val fluid = fluidState.method_15772()
        // Only these two fluids are stored in the torch; the level is stored as is and a tick is
        // scheduled with that fluid's own delay.
        return if (fluid in listOf(class_3612.field_15910, class_3612.field_15909)) {
            world.method_8652(pos, state.method_11657(Water, Water(fluidState)), 3)
            world.method_39281(pos, fluid, fluid.method_15789(world))
            true
        } else if (TiW.CONFIG().instance().lavaDestroy) {
            @Suppress("DEPRECATION") world.method_22352(pos, true)
            world.method_8652(pos, fluidState.method_15759(), 3)
            true
        } else false
    }

    override fun method_9700(world: class_1936, pos: class_2338, state: class_2680): class_1799 {
        state.method_11654(Water).also {
            // Only a source (level 0) can be taken out; the torch is reset to EMPTY and a
            // class_1802.field_8705 stack is returned, otherwise the empty stack.
            if (it.isSource) {
                world.method_8652(pos, state.method_11657(Water, Water(Water.EMPTY)), 3)
                return class_1802.field_8705.method_7854()
            }
        }
        return class_1799.field_8037
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun method_9612(state: class_2680, world: class_1937, pos: class_2338, sourceBlock: class_2248, sourcePos: class_2338, notify: Boolean) {
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify)
        @Suppress("DEPRECATION") val fluid = state.method_26227().method_15772()
        // field_15906 is what an EMPTY Water yields, so a dry torch schedules no tick.
        if (fluid != class_3612.field_15906) {
            world.method_39281(pos, fluid, fluid.method_15789(world))
        }
    }

    /** Water level held inside the torch; [EMPTY] means no water. */
    @JvmInline
    @Suppress("OVERRIDE_DEPRECATION")
    value class Water(val level: Int) : Comparable<Water> {

        /**
         * The companion is itself the state property, named "level", with the 17 values 0 through
         * EMPTY.
         */
        companion object : class_2769<Water>("level", Water::class.java) {
            const val FALLING = 8
            const val EMPTY = 16
            val RANGE = 0..EMPTY
            val VALUES = RANGE.map { Water(it) }
            override fun method_11898(): Collection<Water> {
                return VALUES
            }

            override fun method_11900(name: String): Optional<Water> {
                val level = name.toIntOrNull()
                // Text that is not a number, or is outside 0..16 such as "17", parses to empty.
                return if (level != null && level in RANGE) Optional.of(Water(level)) else Optional.empty()
            }

            override fun method_11901(value: Water): String {
                return value.level.toString()
            }

            /**
             * Any other fluid, including none, is stored as EMPTY.
             */
            operator fun invoke(fluidState: class_3610) = Water(if (fluidState.method_39360(class_3612.field_15910) || fluidState.method_39360(class_3612.field_15909)) TiW.getBlockStateLevel(fluidState) else EMPTY)

        }

        val isSource: Boolean
            get() = level == 0

        val fluidState: class_3610
            get() = if (level == EMPTY) class_3612.field_15906.method_15785() else class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, level).method_26227()

        override fun compareTo(other: Water): Int {
            return level.compareTo(other.level)
        }

    }

    companion object {

        /**
         * WALL is the region a side support's face is tested against in canPlaceAt.
         */
        val WALL = TiW.voxelShapeOf16(6, 3, 6, 10, 7, 10)

        val SHAPES = mapOf(class_2350.field_11033 to TiW.voxelShapeOf16(6, 0, 6, 10, 10, 10),
            class_2350.field_11039 to class_2248.method_9541(0.0, 3.0, 5.5, 5.0, 13.0, 10.5),
            class_2350.field_11034 to class_2248.method_9541(11.0, 3.0, 5.5, 16.0, 13.0, 10.5),
            class_2350.field_11043 to class_2248.method_9541(5.5, 3.0, 0.0, 10.5, 13.0, 5.0),
            class_2350.field_11035 to class_2248.method_9541(5.5, 3.0, 11.0, 10.5, 13.0, 16.0))

        fun canPlaceAt(side: class_2350, world: class_4538, pos: class_2338): Boolean {
            val support = pos.method_10093(side)
            val opposite = side.method_10153()
            // Up and down use class_2248.method_20044 on the support; a side is accepted when
            // method_1074 with class_247.field_16893 on the support's face shape and WALL returns
            // false.
            return if (side.method_10166().method_10178()) class_2248.method_20044(world, support, opposite) else !class_259.method_1074(world.method_8320(support).method_26222(world, support).method_20538(opposite), WALL, class_247.field_16893)
        }

    }

}
