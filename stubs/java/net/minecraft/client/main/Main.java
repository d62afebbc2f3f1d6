// Stand-in for Minecraft's client.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Map;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;

public class Main {
	public static void main(String[] args) throws Exception {
		Class.forName(Items.class.getName());
		FabricLoader loader = FabricLoader.getInstance();
		for (String mod : loader.mods) {
			var lang = Main.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
			if (lang != null) {
				Component.LANG.putAll(new Gson().fromJson(new String(lang.readAllBytes()), Map.class));
			}
		}
		for (String entrypoint : loader.clientEntrypoints) {
			((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
		}
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, BuiltInRegistries.ITEM));
		ModelManager models = new ModelManager();
		// Unlike Minecraft's client, no game starts: each stdin line runs as a client command if
		// it begins with /, and otherwise prints the model and name of that item id.
		for (Scanner chat = new Scanner(System.in); chat.hasNextLine(); ) {
			String line = chat.nextLine();
			try {
				if (line.startsWith("/")) {
					dispatcher.execute(line.substring(1), new FabricClientCommandSource());
				} else {
					Identifier id = Identifier.parse(line);
					ItemArgument.item(BuiltInRegistries.ITEM).apply(line);
					System.out.println(line + ": " + models.getItemModel(id).item() + ", " + BuiltInRegistries.ITEM.get(id).getDefaultInstance().getItemName().getString());
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
	}
}
