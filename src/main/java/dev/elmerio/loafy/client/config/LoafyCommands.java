/*
 * Builds the client-side /loafy command tree. Each handler reads or changes the shared
 * LoafyConfig.instance and then sends chat feedback. Queries resolve the target the same way the
 * renderer does, through LoafyConfig.getModelId. Set, clear and randomize write either the global
 * target or the per-item items map, and toggle flips the enabled flag. Feedback goes through
 * sendConfigFeedback, which picks one of its own arguments as the fallback text when the
 * translation key is missing.
 */
package dev.elmerio.loafy.client.config;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Optional;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.SingleThreadedRandomSource;

@Environment(EnvType.CLIENT)
public class LoafyCommands {
	public static void init() {
		// Commands are registered only when the Fabric client command API mod is loaded; otherwise
		// init does nothing.
		if (FabricLoader.getInstance().isModLoaded("fabric-command-api-v2")) {
			// The tree is /loafy query [item], /loafy set <item> [random|<toItem>], /loafy clear
			// [item], /loafy randomize [perItem] and /loafy toggle. A lone set <item> changes the
			// global target, while set <item> <toItem> adds a per-item override.
			ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
					ClientCommands.literal("loafy")
							.then(ClientCommands.literal("query")
									.executes(LoafyCommands::executeGetGlobal)
									.then(ClientCommands.argument("item", ItemArgument.item(registryAccess))
											.executes(LoafyCommands::executeGet)))
							.then(ClientCommands.literal("set")
									.then(ClientCommands.argument("item", ItemArgument.item(registryAccess))
											.executes(LoafyCommands::executeSetGlobal)
											.then(ClientCommands.literal("random")
													.executes(LoafyCommands::executeRandom)
											)
											.then(ClientCommands.argument("toItem", ItemArgument.item(registryAccess))
													.executes(LoafyCommands::executeSet))))
							.then(ClientCommands.literal("clear")
									.executes(LoafyCommands::executeClearGlobal)
									.then(ClientCommands.argument("item", ItemArgument.item(registryAccess))
											.executes(LoafyCommands::executeClear)))
							.then(ClientCommands.literal("randomize")
									.then(ClientCommands.argument("perItem", BoolArgumentType.bool())
											.executes(LoafyCommands::executeRandomize))
									.executes(context -> executeRandomize(context, false)))
							.then(ClientCommands.literal("toggle")
									.executes(LoafyCommands::executeToggle))));
		}
	}

	/**
	 * Reports what this item resolves to: its per-item override if one exists, otherwise the
	 * current global target.
	 */
	private static int executeGet(CommandContext<FabricClientCommandSource> context) {
		// The registered name is the item's registry id as a string, and it is parsed back into an
		// Identifier for the lookup.
		String itemId = ItemArgument.getItem(context, "item").item().getRegisteredName();
		sendConfigFeedback(context, "loafy.command.get", Component.translatable("loafy.item", itemId), Component.translatable("loafy.item", LoafyConfig.getModelId(Identifier.parse(itemId))));
		return 1;
	}

	private static int executeGetGlobal(CommandContext<FabricClientCommandSource> context) {
		sendConfigFeedback(context, "loafy.command.get", Component.translatable("loafy.name"), Component.translatable("loafy.item", LoafyConfig.instance.item.value()));
		return 1;
	}

	private static int executeSet(CommandContext<FabricClientCommandSource> context) {
		String itemId = ItemArgument.getItem(context, "item").item().getRegisteredName();
		String toItemId = ItemArgument.getItem(context, "toItem").item().getRegisteredName();
		set(context, itemId, toItemId);
		return 1;
	}

	private static int executeSetGlobal(CommandContext<FabricClientCommandSource> context) {
		return setGlobal(context, ItemArgument.getItem(context, "item").item().getRegisteredName());
	}

	/**
	 * Shared by the explicit and random global paths; the feedback reads the value back from
	 * config rather than echoing itemId.
	 */
	private static int setGlobal(CommandContext<FabricClientCommandSource> context, String itemId) {
		LoafyConfig.instance.item.setValue(itemId, true);
		sendConfigFeedback(context, "loafy.command.set", Component.translatable("loafy.name"), Component.translatable("loafy.item", LoafyConfig.instance.item.value()));
		return 1;
	}

	/**
	 * Adds or overwrites the override for itemId; any earlier target for that item is replaced.
	 */
	private static int set(CommandContext<FabricClientCommandSource> context, String itemId, String toItemId) {
		LoafyConfig.instance.items.value().put(itemId, toItemId);
		sendConfigFeedback(context, "loafy.command.set", Component.translatable("loafy.item", itemId), Component.translatable("loafy.item", toItemId));
		return 1;
	}

	private static int executeClear(CommandContext<FabricClientCommandSource> context) {
		String itemId = ItemArgument.getItem(context, "item").item().getRegisteredName();
		// Removing an item that has no override changes nothing, but the feedback is still sent.
		LoafyConfig.instance.items.value().remove(itemId);
		sendConfigFeedback(context, "loafy.command.clear", Component.translatable("loafy.item", itemId));
		return 1;
	}

	private static int executeClearGlobal(CommandContext<FabricClientCommandSource> context) {
		// Clears every per-item override but leaves the global target and the enabled flag
		// untouched, so all items then fall back to the global target.
		LoafyConfig.instance.items.value().clear();
		sendConfigFeedback(context, "loafy.command.clear", Component.translatable("loafy.name"));
		return 1;
	}

	/**
	 * A fresh random source is seeded from java.util.Random on each call. Callers treat an empty
	 * Optional as failure.
	 */
	public static Optional<Holder.Reference<Item>> getRandomItem() {
		return BuiltInRegistries.ITEM.getRandom(new SingleThreadedRandomSource(new Random().nextInt()));
	}

	private static int executeRandomize(CommandContext<FabricClientCommandSource> context) {
		return executeRandomize(context, BoolArgumentType.getBool(context, "perItem"));
	}

	/**
	 * With perItem true, every registered item gets its own random target; with false, a single
	 * random item becomes the global target.
	 */
	private static int executeRandomize(CommandContext<FabricClientCommandSource> context, boolean perItem) {
		if (perItem) {
			return executeRandomAll(context);
		} else {
			Optional<Holder.Reference<Item>> item = LoafyCommands.getRandomItem();
			if (item.isPresent()) {
				return setGlobal(context, item.get().getRegisteredName());
			} else {
				sendError(context, "loafy.command.random.fail", "Failed to set random!", Component.translatable("loafy.name"));
				return 0;
			}
		}
	}

	private static int executeRandom(CommandContext<FabricClientCommandSource> context) {
		String itemId = ItemArgument.getItem(context, "item").item().getRegisteredName();
		Optional<Holder.Reference<Item>> item = LoafyCommands.getRandomItem();
		if (item.isPresent()) {
			return set(context, itemId, item.get().getRegisteredName());
		} else {
			sendError(context, "loafy.command.random.fail", "Failed to set random for " + itemId, Component.translatable("loafy.item", itemId));
			return 0;
		}
	}

	/**
	 * Draws a separate random target for each registered item id and overwrites any existing
	 * override. Because each draw is independent, two items may share a target, and an item may
	 * map to itself.
	 */
	private static int executeRandomAll(CommandContext<FabricClientCommandSource> context) {
		BuiltInRegistries.ITEM.keySet().forEach(itemId -> LoafyCommands.getRandomItem().ifPresent(item -> LoafyConfig.instance.items.value().put(itemId.toString(), item.getRegisteredName())));
		sendConfigFeedback(context, "loafy.command.random.all", Component.translatable("loafy.name"));
		return 1;
	}

	private static int executeToggle(CommandContext<FabricClientCommandSource> context) {
		// The feedback passes the new boolean, read after the flip.
		LoafyConfig.instance.enabled.setValue(!LoafyConfig.instance.enabled.value(), true);
		sendConfigFeedback(context, "loafy.command.toggle", LoafyConfig.instance.enabled.value());
		return 1;
	}

	/**
	 * Defaults fallbackId to 0, so the first argument becomes the fallback text.
	 */
	private static void sendConfigFeedback(CommandContext<FabricClientCommandSource> context, String key, Object... args) {
		sendConfigFeedback(context, key, 0, args);
	}

	// Uses one of the arguments as fallback text when the translation key is missing
	private static void sendConfigFeedback(CommandContext<FabricClientCommandSource> context, String key, int fallbackId, Object... args) {
		// The modulus picks the fallback argument; with args (item, toItem) and fallbackId 0, the
		// source item is used. args must be non-empty, since a modulus by zero length throws
		// ArithmeticException.
		sendFeedback(context, key, args[fallbackId % args.length], args);
	}

	private static void sendFeedback(CommandContext<FabricClientCommandSource> context, String key, Object fallback, Object... args) {
		// translatableWithFallback shows the fallback string only when the client has no
		// translation for key.
		context.getSource().sendFeedback(Component.translatableWithFallback(key, fallback.toString(), args));
	}

	/**
	 * Same as sendFeedback, but the message goes out through the source's error channel.
	 */
	private static void sendError(CommandContext<FabricClientCommandSource> context, String key, Object fallback, Object... args) {
		context.getSource().sendError(Component.translatableWithFallback(key, fallback.toString(), args));
	}
}
