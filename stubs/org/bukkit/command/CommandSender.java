// Stand-in for the Bukkit API: whoever sends a command and is told its answer.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
