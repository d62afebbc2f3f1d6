// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
	private static final FabricLoader instance = new FabricLoader();

	public final List<String> mods = new ArrayList<>(List.of("fabric-command-api-v2"));
	public final List<String> clientEntrypoints = new ArrayList<>();

	public static FabricLoader getInstance() {
		return instance;
	}

	public boolean isModLoaded(String id) {
		return mods.contains(id);
	}
}
