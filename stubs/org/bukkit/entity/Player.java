// Stand-in for the Bukkit API: a player on the stand-in server, who types and reads chat.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Server server;
	private final PrintStream out;

	public Player(String name, Server server, PrintStream out) {
		this.name = name;
		this.server = server;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	// What the player types: a command when it starts with "/", else chat.
	public void chat(String message) {
		server.dispatch(this, message);
	}

	public void sendMessage(String message) {
		out.println(message);
	}
}
