/*
 * Handles the MobDrops command (alias MD) for players holding MobDrops.Admin, and edits the Mobs
 * section of the plugin config that DropListener reads on each kill. onCommand checks the label,
 * the sender type and the permission, then picks an action by argument count. ReloadConfig
 * rewrites config.yml from memory with defaults filled in. AddDrop and RemoveDrop edit a mob's
 * Drops string list and save the file straight away, so each change is on disk before the next
 * kill.
 */
package com.IxtaRex.MobDropsReborn;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	
	/**
	 * Plugin instance whose config every subcommand reads, changes and saves.
	 */
	Main pl;
	
	public Commands(Main instance) {
		pl = instance;
	}

	@SuppressWarnings("unchecked")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The full label and the alias both route here; any other label falls through to the final
		// return.
		if(label.equalsIgnoreCase("MobDrops") || label.equalsIgnoreCase("MD")) {
			
			// Console and command-block senders are refused before the Player cast below is
			// reached.
			if(!(sender instanceof Player)) {
				
				sender.sendMessage(Utils.Colorate("&cYou cant execute this command"));
				
				return false;
			}
			
			Player p = (Player) sender;
			
			if(!p.hasPermission("MobDrops.Admin")) {
				
				p.sendMessage(Utils.Colorate("&cYou dont have enough permissions"));
				
				return false;
			}
			
			// Only the one-argument ReloadConfig and the three-argument AddDrop or RemoveDrop do
			// any work; every other argument shape shows the help page.
			if(args.length == 0) {
				
				SendHelpPage(p);
				
				return false;
			}
			
			if(args.length == 1) {
				
				if(args[0].equalsIgnoreCase("ReloadConfig")) {
					
					// The file is reread first, then written back over the deleted file with
					// missing defaults copied in, so edits made on disk since loading are kept.
					pl.reloadConfig();
					File config = new File("plugins/MobDropsReborn/config.yml");
					
					if(config.exists()) {
						
						config.delete();
					}
					
					pl.getConfig().options().copyDefaults(true);
					pl.saveConfig();
					
					p.sendMessage(Utils.Title("The config has been reloaded successfully !"));
					
					return false;
				}
				
				SendHelpPage(p);
				
				return false;
			}
			
			if(args.length == 2) {
				
				SendHelpPage(p);
				
				return false;
			}
			
			if(args.length == 3) {
				
				// For example, /MD AddDrop zombie DIAMOND-10 appends DIAMOND-10 to the Drops list
				// of the config key that matches zombie.
				if(args[0].equalsIgnoreCase("AddDrop")) {
					
					// Mob names are matched against keys under Mobs ignoring case, but the path is
					// built from the config's own key, so the change stays under its existing
					// spelling.
					for(String mob :pl.getConfig().getConfigurationSection("Mobs").getKeys(false)) {
						
						if(mob.equalsIgnoreCase(args[1])) {
							
							ArrayList<String> drops = new ArrayList<>();
							
							if(pl.getConfig().getStringList("Mobs."+mob+".Drops") != null) {
								
								drops = (ArrayList<String>) pl.getConfig().getStringList("Mobs."+mob+".Drops");
							}
							
							// The text is stored without checks; DropListener later skips any
							// entry that does not fit the ITEM-chance or MONEY-min/max form.
							drops.add(args[2]);
							
							pl.getConfig().set("Mobs."+mob+".Drops", drops);
							pl.saveConfig();
							
							p.sendMessage(Utils.Title("The drop has been added successfully !"));
							
							return false;
						}
					}
					
					p.sendMessage(Utils.Title("This is not a valid mob."));
					
					return false;
				}
				if(args[0].equalsIgnoreCase("RemoveDrop")) {
					
					boolean mobexists = false;
					boolean exists = false;
					
					for(String mob : pl.getConfig().getConfigurationSection("Mobs").getKeys(false)) {
						
						if(mob.equalsIgnoreCase(args[1])) {
							
							mobexists = true;
							
							if(pl.getConfig().getStringList("Mobs."+mob+".Drops") == null) {
								
								p.sendMessage(Utils.Title("This drop doesnt exists !"));
								
								return false;
							}
							
							ArrayList<String> drops = (ArrayList<String>) pl.getConfig().getStringList("Mobs."+mob+".Drops");
							
							// Only the first match, ignoring case, is removed, and the return
							// right after the removal stops the for-each loop from moving on over
							// the changed list.
							for(String drop : drops) {
								
								if(drop.equalsIgnoreCase(args[2])) {
									
									exists = true;
									
									drops.remove(drop);
									
									pl.getConfig().set("Mobs."+mob+".Drops", drops);
									pl.saveConfig();
									
									p.sendMessage(Utils.Title("The drop was removed successfully !"));
									
									return false;
								}
							}
						}
					}
					
					// Reached only when nothing was removed. The two flags tell an unknown mob
					// apart from a known mob whose list lacks the drop.
					if(!mobexists) {
						
						p.sendMessage(Utils.Title("This is not a valid mob."));
						
						return false;
					}
					
					if(!exists) {
						
						p.sendMessage(Utils.Title("That drop doesnt exists !"));
						
						return false;
					}
					
					return false;
				}
			
				SendHelpPage(p);
				
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Shows the three subcommands, framed by a header line and a footer line, without their
	 * argument forms.
	 */
	public void SendHelpPage(Player p) {
		
		p.sendMessage(Utils.Colorate("&8(---------------&e[&6&lMobDrops&5&lReborn&e]&8---------------)"));
		p.sendMessage(Utils.Colorate("&5/MD AddDrop &8- &eAdds a drop to a mob"));
		p.sendMessage(Utils.Colorate("&5/MD RemoveDrop &8- &eRemoves a drop from a mob"));
		p.sendMessage(Utils.Colorate("&5/MD ReloadConfig &8- &eReloads the entire config.yml"));
		p.sendMessage(Utils.Colorate("&8(---------------&e[&6&lMobDrops&5&lReborn&e]&8---------------)"));
	}

}
