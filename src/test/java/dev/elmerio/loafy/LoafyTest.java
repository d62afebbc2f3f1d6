/*
 * Runs the launcher once with a scripted chat on standard input, captures everything printed as
 * lines, and then checks those lines by index: the startup message, the stone model and name
 * lookups as the settings change, the command replies, and the error lines that follow while the
 * client keeps reading.
 */
package dev.elmerio.loafy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoafyTest {
	private static List<String> chat;

	@BeforeClass
	public static void launch() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The assertions rely on each input line printing exactly one line, so chat index n
		// answers input n counting from 1, and index 0 is the startup message; index 4, the reply
		// to /loafy set apple, is never checked.
		System.setIn(new ByteArrayInputStream(("stone\n/loafy query\n/loafy set stone diamond\n/loafy set apple\nstone\n/loafy clear stone\nstone\n"
				+ "/loafy randomize true\n/loafy toggle\nstone\n/loafy set nothing\n/loafy randomize maybe\n/loafy").getBytes()));
		System.setOut(new PrintStream(out));
		// Returns only when the input runs out, because Main's chat loop stops once no line is
		// left.
		KnotClient.main(null);
		chat = out.toString().lines().toList();
	}

	@Test
	public void start() {
		assertEquals("tehe, i turned all your items into bread", chat.get(0));
	}

	@Test
	public void modelsAndNamesFollowTheChoice() {
		assertEquals(List.of("stone: minecraft:bread, item.minecraft.bread", "stone: minecraft:diamond, item.minecraft.diamond",
				"stone: minecraft:apple, item.minecraft.apple", "stone: minecraft:stone, item.minecraft.stone"),
				List.of(chat.get(1), chat.get(5), chat.get(7), chat.get(10)));
	}

	@Test
	public void commandsAnswerInTheLangFilesWords() {
		assertEquals(List.of("every item looks like minecraft:bread", "minecraft:stone now looks like minecraft:diamond",
				"minecraft:stone looks like the global item again", "every item now looks like a random item", "Loafy is on: false"),
				List.of(chat.get(2), chat.get(3), chat.get(6), chat.get(8), chat.get(9)));
	}

	@Test
	public void errorsLeaveTheClientRunning() {
		assertEquals(List.of("Error: Unknown item 'minecraft:nothing'", "Error: Invalid boolean 'maybe'", "Error: Incomplete command 'loafy'"),
				chat.subList(11, 14));
	}
}
