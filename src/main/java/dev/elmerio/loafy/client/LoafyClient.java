/*
 * Client entry point that prints a startup message and then initializes the config, which in turn
 * registers the client commands.
 */
package dev.elmerio.loafy.client;

import dev.elmerio.loafy.client.config.LoafyConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LoafyClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		System.out.println("tehe, i turned all your items into bread");
		LoafyConfig.init();
	}
}
