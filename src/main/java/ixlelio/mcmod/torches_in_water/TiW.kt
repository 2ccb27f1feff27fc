/*
 * Registers one torch block, then an item that wraps the returned block, both under one id. Keeps
 * a settings handler that reads a properties file under the working directory only on first use.
 * Two helpers build a shape from bounds in sixteenths of a block and read the level of a fluid's
 * block state.
 */
package ixlelio.mcmod.torches_in_water

import ixlelio.mcmod.torches_in_water.block.GlowInkTorchBlock
import java.nio.file.Files
import java.nio.file.Path
import java.util.Properties
import net.fabricmc.api.ModInitializer
import net.minecraft.*

/** The mod: registers the glow ink torch and reads its setting. */
object TiW : ModInitializer {

    private val config = TiWConfig.Handler(Path.of("config", "torches_in_water.properties"))

    fun CONFIG() = config

    override fun onInitialize() {
        val id = class_2960("torches_in_water", "glow_ink_torch")
        val block = class_2378.method_10230(class_7923.field_41175, id, GlowInkTorchBlock(class_4970.class_2251.method_9630(class_2246.field_10336)))
        class_2378.method_10230(class_7923.field_41178, id, class_1747(block, class_1792.class_1793()))
    }

    fun voxelShapeOf16(x1: Int, y1: Int, z1: Int, x2: Int, y2: Int, z2: Int) =
        class_2248.method_9541(x1.toDouble(), y1.toDouble(), z1.toDouble(), x2.toDouble(), y2.toDouble(), z2.toDouble())

    // A fluid whose block state has no level property makes this lookup throw.
    fun getBlockStateLevel(fluidState: class_3610) = fluidState.method_15759().method_11654(class_2404.field_11278)
}

/** The mod's settings, read once by [Handler]; false where missing. */
class TiWConfig(var lavaDestroy: Boolean) {

    class Handler(file: Path) {
        private val instance by lazy {
            val properties = Properties()
            if (Files.exists(file)) Files.newBufferedReader(file).use(properties::load)
            // A missing file or key gives null, which toBoolean turns into false; only "true", in
            // any letter case, gives true.
            TiWConfig(properties.getProperty("lavaDestroy").toBoolean())
        }

        fun instance() = instance
    }
}
