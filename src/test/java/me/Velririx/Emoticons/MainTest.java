/*
 * Drives the Emoticons plugin end to end: each test builds a Server that reads plugin.yml, enables
 * the plugin class it names and writes every line sent to players or senders into output. type
 * then plays one player's line through that Server and returns only what it produced, so tests
 * compare exact lines, colour codes included.
 */
package me.Velririx.Emoticons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Runs the plugin through plugin.yml and the stand-in server, as a player would.
 */
class MainTest {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	private Server start() throws ReflectiveOperationException {
		// Autoflush and UTF-8 keep the § codes and faces intact when output is decoded.
		return new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
	}

	private List<String> type(Player player, String line) {
		// Clearing first makes the result hold only this line's replies.
		output.reset();
		player.chat(line);
		return output.toString(StandardCharsets.UTF_8).lines().toList();
	}

	@Test
	void logsEnableAndDisable() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		// The plugin's logger passes its records up to the root logger, so a handler here sees
		// them.
		Logger.getLogger("").addHandler(handler);
		try {
			Server server = start();
			// StreamHandler buffers, so it must flush before log is read.
			handler.flush();
			assertTrue(log.toString().contains("Emoticons enabled!"));
			assertFalse(log.toString().contains("Emoticons disabled!"));
			server.shutdown();
			handler.flush();
			assertTrue(log.toString().contains("Emoticons disabled!"));
		} finally {
			// Removing the handler keeps it from collecting records in later tests.
			Logger.getLogger("").removeHandler(handler);
		}
	}

	@Test
	void helpPagesThenUsage() throws Exception {
		Server server = start();
		Player player = server.join("Alex");
		List<String> first = type(player, "/em");
		assertEquals(10, first.size());
		assertEquals("§6Emoticons plugin commands:", first.get(0));
		assertEquals("/em [1|2]", first.get(9));
		assertEquals(first, type(player, "/em 1"));
		List<String> second = type(player, "/emoticons 2");
		assertEquals(10, second.size());
		assertEquals("§7(angry) = §6(屮ﾟДﾟ)屮 ", second.get(0));
		assertEquals("/emoticons [1|2]", second.get(9));
		// A page other than 1 or 2 gives only the usage line.
		assertEquals(List.of("/em [1|2]"), type(player, "/em 3"));
		// The console, or a command block, is a sender that is not a player.
		List<String> console = new ArrayList<>();
		// Any lambda serves as a CommandSender, and the command line carries no leading "/".
		server.dispatchCommand(console::add, "em");
		assertEquals(first, console);
	}

	@Test
	void chatTokensBecomeFaces() throws Exception {
		Player player = start().join("Alex");
		// Each face ends with §f, and a repeated token is replaced each time.
		assertEquals(List.of("<Alex> hi §6◕‿◕§f §4❤§f and §6◕‿◕§f"), type(player, "hi :) <3 and :)"));
		assertEquals(List.of("<Alex> hello"), type(player, "hello"));
	}

	// onCommand says pages 1 and 2 together list every token that onPlayerChat handles.
	@Test
	void everyTokenOnTheHelpPagesBecomesItsFace() throws Exception {
		Player player = start().join("Alex");
		List<String> entries = new ArrayList<>(type(player, "/em 1"));
		entries.addAll(type(player, "/em 2"));
		// Only "token = face" lines remain; headings and usage lines drop out.
		entries.removeIf(entry -> !entry.contains(" = "));
		assertEquals(14, entries.size());
		for (String entry : entries) {
			// substring(2) drops the leading colour code: "§7(angry) = §6(屮ﾟДﾟ)屮 " gives token
			// "(angry)" and face "§6(屮ﾟДﾟ)屮 ", trailing space kept.
			String[] sides = entry.substring(2).split(" = ");
			assertEquals(List.of("<Alex> " + sides[1] + "§f"), type(player, sides[0]), entry);
		}
	}
}
