/*
 * Holds the mod's client settings, created from a TOML config in the config directory, and
 * resolves which item each item is shown as. A global target, bread by default, applies to every
 * item that has no entry in the items map. An enabled flag gates all replacement. The mixins read
 * this shared instance through isEnabled, getModelId and getItemName, and LoafyCommands writes to
 * it.
 */
package dev.elmerio.loafy.client.config;

import folk.sisby.kaleido.api.ReflectiveConfig;
import folk.sisby.kaleido.lib.quiltconfig.api.values.TrackedValue;
import folk.sisby.kaleido.lib.quiltconfig.api.values.ValueMap;

import java.nio.file.Paths;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

@Environment(EnvType.CLIENT)
public class LoafyConfig extends ReflectiveConfig {
	public static final LoafyConfig instance = createToml(Paths.get("config"), "loafy", "config", LoafyConfig.class);

	public final TrackedValue<String> item = this.value("minecraft:bread");
	public final TrackedValue<Boolean> enabled = this.value(true);
	public final TrackedValue<ValueMap<String>> items = this.map("").build();

	public static void init() {
		LoafyCommands.init();
	}

	public static Identifier getModelId(Identifier itemId) {
		return getModelId(itemId, false);
	}

	/**
	 * With def true, both the map and the current global value are ignored and the default global
	 * value is returned; callers use this as a second fallback. Otherwise the per-item entry keyed
	 * by itemId.toString() wins, then the current global value.
	 */
	public static Identifier getModelId(Identifier itemId, boolean def) {
		String modelId = instance.items.value().get(itemId.toString());
		return Identifier.parse(def ? LoafyConfig.instance.item.getDefaultValue() : (modelId != null ? modelId : LoafyConfig.instance.item.value()));
	}

	public static Identifier getItemId(Item item) {
		return BuiltInRegistries.ITEM.getKey(item);
	}

	public static Component getItemName(Identifier itemId) {
		// Falls back in two steps: first the configured target, then the default target, and
		// finally Items.BREAD if neither id names a registered item.
		Item item = BuiltInRegistries.ITEM.getOptional(getModelId(itemId)).orElse(BuiltInRegistries.ITEM.getOptional(getModelId(itemId, true)).orElse(Items.BREAD));
		return item.getName(item.getDefaultInstance());
	}

	public static boolean isEnabled() {
		return instance.enabled.value();
	}
}
