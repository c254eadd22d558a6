/*
 * Rewrites chat text tokens such as ":)" or "(rage)" into coloured Unicode emoticons, and answers
 * a command that lists those tokens on two pages. At enable time the class registers itself as a
 * listener, so its chat handler sees every chat event. When a message holds a known token, the
 * handler cancels the event and has the player send the rewritten text instead. The command
 * handler only prints the token list; the pairs it shows must be kept in step with the chat
 * handler's replacements by hand.
 */
package me.Velririx.Emoticons;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public void onDisable() {
		getLogger().info("Emoticons disabled!");
	}

	public void onEnable() {
		getLogger().info("Emoticons enabled!");
		PluginManager pm = Bukkit.getPluginManager();
		// The plugin object is passed as both listener and owner; without this call onPlayerChat
		// is never invoked.
		pm.registerEvents(this, this);
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// Only the first token in this else-if order is handled per event, so ":)" wins over
		// anything checked after it.
		if (e.getMessage().contains(":)")) {
			String s = e.getMessage();
			// Cancelling stops the original text from being broadcast; the rewritten copy is sent
			// through the player's own chat call below.
			e.setCancelled(true);
			// String.replace swaps every occurrence of the token, not just the first, and appends
			// WHITE so that text after the emoticon falls back to white rather than keeping the
			// emoticon's colour.
			String message = s.replace(":)", ChatColor.GOLD + "◕‿◕"
					+ ChatColor.WHITE);
			// The rewritten text goes out as a new chat message and so reaches this handler again;
			// "hi :) <3" becomes "hi ◕‿◕ <3" on the first pass, and the "<3" branch then rewrites
			// it on the second pass, with one token kind per pass.
			e.getPlayer().chat(message);
		}

		else if (e.getMessage().contains(";(")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace(";(", ChatColor.GOLD + "ಥ_ಥ"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}

		else if (e.getMessage().contains("-_-")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("-_-", ChatColor.GOLD + "¬_¬"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}

		else if (e.getMessage().contains("<3")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("<3", ChatColor.DARK_RED + "❤"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}

		else if (e.getMessage().contains("(evil_face)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(evil_face)", ChatColor.GOLD + "ಠ‿ಠ"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}

		else if (e.getMessage().contains("(evil_smile)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(evil_smile)", ChatColor.GOLD + "ಠ⌣ಠ"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		} 
		
		else if (e.getMessage().contains("(rage)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(rage)", ChatColor.GOLD + "ლ(ಠ益ಠლ)"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}

		else if (e.getMessage().contains("(angry)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			// This replacement ends in a space, which the page 2 listing reproduces.
			String message = s.replace("(angry)", ChatColor.GOLD + "(屮ﾟДﾟ)屮 "
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}

		else if (e.getMessage().contains("(love)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(love)", ChatColor.GOLD + "♥◡♥"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		} 
		
		else if (e.getMessage().contains("(beauty)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(beauty)", ChatColor.GOLD + "(ಥ﹏ಥ)"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}
		
		else if (e.getMessage().contains("(wink)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(wink)", ChatColor.GOLD + "(-◡⊙)"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}
		
		else if (e.getMessage().contains("(surprised)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(surprised)", ChatColor.GOLD + "(ﾟДﾟ)"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}
		
		else if (e.getMessage().contains("(yes)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(yes)", ChatColor.GOLD + "(ノ ◑‿◑)ノ"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}
		
		else if (e.getMessage().contains("(no)")) {
			String s = e.getMessage();
			e.setCancelled(true);
			String message = s.replace("(no)", ChatColor.GOLD + "(︶︹︺)"
					+ ChatColor.WHITE);
			e.getPlayer().chat(message);
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		
		// The label is compared case-insensitively, so "/EM" and "/Emoticons" both match; any
		// other label falls through to the final return.
		if (commandLabel.equalsIgnoreCase("emoticons") || commandLabel.equalsIgnoreCase("em")) {
			
			// With no argument, page 1 is shown, which is the same output as "/em 1" below.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.GOLD + "Emoticons plugin commands:");
				sender.sendMessage(ChatColor.GRAY + ":) = " + ChatColor.GOLD + "◕‿◕");
				sender.sendMessage(ChatColor.GRAY + ";( = " + ChatColor.GOLD + "ಥ_ಥ");
				sender.sendMessage(ChatColor.GRAY + "-_- = " + ChatColor.GOLD + "¬_¬");
				sender.sendMessage(ChatColor.GRAY + "<3 = " + ChatColor.DARK_RED + "❤");
				sender.sendMessage(ChatColor.GRAY + "(evil_face) = " + ChatColor.GOLD + "ಠ‿ಠ");
				sender.sendMessage(ChatColor.GRAY + "(evil_smile) = " + ChatColor.GOLD + "ಠ⌣ಠ");
				sender.sendMessage(ChatColor.GRAY + "(rage) = " + ChatColor.GOLD + "ლ(ಠ益ಠლ)");				
				sender.sendMessage(ChatColor.GOLD + "You are on page 1 of 2. Type /em 2 for the next page.");
			}else 
				
				if (args.length == 1) {
					// This block duplicates the no-argument listing; both copies must change
					// together.
					if (args[0].equalsIgnoreCase("1")) {
						sender.sendMessage(ChatColor.GOLD + "Emoticons plugin commands:");
						sender.sendMessage(ChatColor.GRAY + ":) = " + ChatColor.GOLD + "◕‿◕");
						sender.sendMessage(ChatColor.GRAY + ";( = " + ChatColor.GOLD + "ಥ_ಥ");
						sender.sendMessage(ChatColor.GRAY + "-_- = " + ChatColor.GOLD + "¬_¬");
						sender.sendMessage(ChatColor.GRAY + "<3 = " + ChatColor.DARK_RED + "❤");
						sender.sendMessage(ChatColor.GRAY + "(evil_face) = " + ChatColor.GOLD + "ಠ‿ಠ");
						sender.sendMessage(ChatColor.GRAY + "(evil_smile) = " + ChatColor.GOLD + "ಠ⌣ಠ");
						sender.sendMessage(ChatColor.GRAY + "(rage) = " + ChatColor.GOLD + "ლ(ಠ益ಠლ)");
						sender.sendMessage(ChatColor.GOLD + "You are on page 1 of 2. Type /em 2 for the next page.");
					} else 
						
						if (args[0].equalsIgnoreCase("2")) {
							// Page 2 lists the tokens that come after "(rage)" in the chat
							// handler; any argument other than "1" or "2", or more than one
							// argument, prints nothing.
							sender.sendMessage(ChatColor.GRAY + "(angry) = " + ChatColor.GOLD + "(屮ﾟДﾟ)屮 ");
							sender.sendMessage(ChatColor.GRAY + "(love) = " + ChatColor.GOLD + "♥◡♥");
							sender.sendMessage(ChatColor.GRAY + "(beauty) = " + ChatColor.GOLD + "(ಥ﹏ಥ)");
							sender.sendMessage(ChatColor.GRAY + "(wink) = " + ChatColor.GOLD + "(-◡⊙)");
							sender.sendMessage(ChatColor.GRAY + "(surprised) = " + ChatColor.GOLD + "(ﾟДﾟ)");
							sender.sendMessage(ChatColor.GRAY + "(yes) = " + ChatColor.GOLD + "(ノ ◑‿◑)ノ");
							sender.sendMessage(ChatColor.GRAY + "(no) = " + ChatColor.GOLD + "(︶︹︺)");
							sender.sendMessage(ChatColor.RED + "Give us your suggestion at http://dev.bukkit.org/bukkit-plugins/chat-emoticons");
							sender.sendMessage(ChatColor.GOLD + "You are on page 2 of 2.");
						}
				}
		}
		// Every path returns false, including the ones that printed a page, and Bukkit reads false
		// as the command not having succeeded.
		return false;
	}
}
