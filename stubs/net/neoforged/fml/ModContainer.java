// Stand-in for NeoForge's ModContainer: loads a mod's config from <config folder>/<mod id>-<type>.toml.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path configFolder;

    public ModContainer(String modId, Path configFolder) {
        this.modId = modId;
        this.configFolder = configFolder;
    }

    /** A missing file reads as empty, so every value keeps its default. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = configFolder.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        spec.acceptConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
    }
}
