/*
 * Turns the configured drop list of a killed mob into money and items whenever a player kills it.
 * For each death, the mob's type is matched against the Mobs keys, and every Drops entry is parsed
 * as either MONEY-min/max or ITEM-chance. Money entries always pay out and can announce the amount
 * in chat or on the action bar. Item entries drop a stack built by Utils.BuildItemStack when the
 * shared roll falls below their chance. Entries that cannot be parsed are skipped, and some of
 * them are logged.
 */
package com.IxtaRex.MobDropsReborn;

import io.netty.util.internal.ThreadLocalRandom;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DropListener implements Listener{
	
Main pl;
	
	public DropListener(Main instance) {
		pl = instance;
	}
	
	
	/**
	 * HIGHEST priority runs this after listeners of lower priority on the same event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityDeath(EntityDeathEvent e) {
		
		// Deaths with no player killer, where getKiller gives null, are ignored entirely.
		if(!(e.getEntity().getKiller() instanceof Player)) return;
		
		Player p = e.getEntity().getKiller();
		
		for(String mobName : pl.getConfig().getConfigurationSection("Mobs").getKeys(false)) {
			
			// Config keys are compared with the entity type name ignoring case, so a key Zombie
			// matches ZOMBIE.
			if(!e.getEntity().getType().toString().equalsIgnoreCase(mobName)) continue; 
			
			// One roll in [0, 100) per death is shared by every item entry. With a roll of 40,
			// a 50 entry drops and a 30 entry does not.
			double roll = ThreadLocalRandom.current().nextDouble(0, 100);
			
			if(pl.getConfig().getStringList("Mobs."+mobName+".Drops") == null) continue;
			
			for(String dropEntry : pl.getConfig().getStringList("Mobs."+mobName+".Drops")) {
				
				if(!dropEntry.contains("-")) continue;
				
				// An entry such as DIAMOND-25 splits into an item key and a chance; a value that
				// holds a second dash gives three parts and is skipped.
				String split[] = dropEntry.split("-");
				
				if(split.length != 2) continue;
				
				if(split[0].equalsIgnoreCase("MONEY")) {
					
					// MONEY-5/10 gives the bounds 5 and 10; if the slash is missing, msplit[1]
					// throws, and the catch below turns that into a silent skip.
					String msplit[] = split[1].split("/");
					
					double min = 0;
					double max = 0;
					
					try {
						
						min = Double.parseDouble(msplit[0]);
						max = Double.parseDouble(msplit[1]);
						
					} catch(Exception err) {continue;}
					
					// nextDouble excludes its upper bound, so 0.01 is added to let max itself come
					// out after rounding; 5/10 draws from 5 up to just below 10.01.
					double money = ThreadLocalRandom.current().nextDouble(min, max+0.01);
					
					// Locale.ROOT keeps a dot as the decimal separator so that parseDouble can
					// read the text back; 7.456 becomes 7.46.
					String mon = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(money);
					
					money = Double.parseDouble(mon);
					
					Main.econ.depositPlayer(p, money);
					
					boolean DisplayChatMsg = pl.getConfig().getBoolean("EconomyOptions.DisplayChatMsg");
					boolean DisplayActionBar = pl.getConfig().getBoolean("EconomyOptions.DisplayActionBar");
					
					if(DisplayChatMsg) {
						
						String msg = pl.getConfig().getString("EconomyOptions.ChatMsg");
						
						// Single quotes are stripped before the placeholders are filled. <MONEY>
						// shows the rounded double, for example 7.46 or 7.0.
						msg = msg.replaceAll("'", "");
						msg = msg.replaceAll("<MONEY>", money+"");
						msg = msg.replace("<MOB>", e.getEntity().getName());
						
						p.sendMessage(Utils.Colorate(msg));
					}
					
					if(DisplayActionBar) {
						
						String msg = pl.getConfig().getString("EconomyOptions.ActionBarMsg");
						
						msg = msg.replaceAll("'", "");
						msg = msg.replaceAll("<MONEY>", money+"");
						msg = msg.replace("<MOB>", e.getEntity().getName());
                        
						Utils.SendActionBar(p, Utils.Colorate(msg));
					}
					
					continue;
				}
				
				int dropchance = 0;
				
				try {dropchance = Integer.parseInt(split[1]);} 
				catch(Exception err) {pl.getLogger().severe("The dropchance"+split[1]+" of the mob "+mobName+" is not a valid number");
				continue;}
				
				// Item keys are checked before the roll, so an unknown key is logged on every
				// matching kill, whether or not it would have dropped.
				if(!pl.getConfig().contains("Items."+split[0])) {
					
					pl.getLogger().severe("The item "+split[0]+" of the mob "+mobName+" doesnt exists !");
					
					continue;
				}
				
				// Integer chances act as percentages against the shared roll: 100 always drops and
				// 0 never does.
				if(roll < dropchance) {
					
					ItemStack drop = Utils.BuildItemStack("Items."+split[0]);
					
					if(drop == null) {
						
						pl.getLogger().severe("an error has ocurred loading the item "+split[0]);
						continue;
					}
					
					e.getEntity().getWorld().dropItem(e.getEntity().getLocation(), drop);
				}
				
				
			}
		}
	}

}
