/*
 * Shared helpers for chat text, action-bar packets and building item stacks from config sections.
 * Colorate turns '&' codes into chat colours, and Title puts the plugin's coloured prefix in front
 * of a message. SendActionBar builds a chat packet for the player by reflection, using the server
 * version held in Main.nmsver and choosing a JSON or a plain-text component by Main.useoldmethods.
 * BuildItemStack reads an Items section through the shared Main instance and returns a fully set
 * up stack, or null when the section is unusable.
 */
package com.IxtaRex.MobDropsReborn;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class Utils {
	
	/**
	 * Every line of plugin feedback gets the same bracketed prefix and yellow body colour, and any
	 * '&' codes in msg are translated too.
	 */
	public static String Title(String msg) {
		
		return Colorate("&8[&6&lMobDrops&5&lReborn&8] &e"+msg);
	}
	
	public static String Colorate(String msg) {
		
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void SendActionBar(Player player, String message) {
		
		// Class names are built from Main.nmsver, so this works only when that string matches the
		// running server; any failure is printed and swallowed, so the caller carries on.
		try {
			
			Class<?> craftPlayerClass = Class.forName("org.bukkit.craftbukkit."+Main.nmsver+".entity.CraftPlayer");
			Object craftplayer = craftPlayerClass.cast(player);
			Object packet;
            Class packetPlayOutChatClass = Class.forName("net.minecraft.server."+Main.nmsver+".PacketPlayOutChat");
            Class packetClass = Class.forName("net.minecraft.server."+Main.nmsver+".Packet");
            
            if(Main.useoldmethods) {

                Class<?> chatSerializerClass = Class.forName("net.minecraft.server."+ Main.nmsver +".ChatSerializer");
                Class<?> iChatBaseComponentClass = Class.forName("net.minecraft.server."+ Main.nmsver +".IChatBaseComponent");
                Method a = chatSerializerClass.getDeclaredMethod("a", String.class);
                // Backslashes are doubled before quotes are escaped; in the reverse order, the
                // backslashes just added for the quotes would be doubled as well.
                Object icbc = iChatBaseComponentClass.cast(a.invoke(chatSerializerClass, "{\"text\": \"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
                packet = packetPlayOutChatClass.getConstructor(iChatBaseComponentClass, Byte.TYPE).newInstance(icbc, (byte) 2);

            } else {

                Class<?> chatComponentTextClass = Class.forName("net.minecraft.server."+ Main.nmsver +".ChatComponentText");
                Class<?> iChatBaseComponentClass = Class.forName("net.minecraft.server."+ Main.nmsver +".IChatBaseComponent");
                Object chatComponentText = chatComponentTextClass.getConstructor(String.class).newInstance(message);
                packet = packetPlayOutChatClass.getConstructor(iChatBaseComponentClass, Byte.TYPE).newInstance(chatComponentText, (byte) 2);

            }

            // The packet reaches the client through getHandle and then the playerConnection field
            // of the server-side player.
            Method craftPlayerHandleMethod = craftPlayerClass.getDeclaredMethod("getHandle");
            Object entityPlayer = craftPlayerHandleMethod.invoke(craftplayer);
            Field playerConField = entityPlayer.getClass().getDeclaredField("playerConnection");
            Object playerCon = playerConField.get(entityPlayer);
            Method sendPacketMethod = playerCon.getClass().getDeclaredMethod("sendPacket", packetClass);
            sendPacketMethod.invoke(playerCon, packet);
			
		} catch(Exception ex) {ex.printStackTrace();}
		
	}
	
	/**
	 * Builds a stack from an Items.<key> section. It returns null when id or data is absent, when
	 * the id maps to no material, or when the stack has no meta, so callers must check the result.
	 */
	public static ItemStack BuildItemStack(String path) {
		
		if(!Main.getMain().getConfig().contains(path+".id")) return null;
		if(!Main.getMain().getConfig().contains(path+".data")) return null;
		
		boolean name = false;
		boolean lore = true;
		boolean enchantments = false;
		
		if(Main.getMain().getConfig().contains(path+".name"))name = true;
		if((!Main.getMain().getConfig().contains(path+".lore")) && (Main.getMain().getConfig().getStringList(path+".lore") == null))lore = false;
		if(Main.getMain().getConfig().contains(path+".enchantments") && (Main.getMain().getConfig().getStringList(path+".enchantments") != null)) enchantments = true;
		
		int id;
		int data;
		
		try {
			
			id = Main.getMain().getConfig().getInt(path+".id");
			data = Main.getMain().getConfig().getInt(path+".data");
		} catch(Exception e) {return null;}
		
		// The numeric id is looked up through the int overload of Material.getMaterial.
		Material material = Material.getMaterial(id);
		
		if(material == null) return null;
		
		ItemStack stack = new ItemStack(material);
		
		MaterialData mdata = stack.getData();
		
		// The data value is narrowed to a byte, so values above 127 wrap around: 200 becomes -56.
		mdata.setData((byte)data);
		
		stack.setData(mdata);
		
		ItemMeta meta = stack.getItemMeta();
		
		if(meta == null) return null;
		
		if(name) {
			
			// Single quotes are stripped here, as they are in the money messages, before the
			// colour codes are translated.
			meta.setDisplayName(Colorate(Main.getMain().getConfig().getString(path+".name").replaceAll("'", "")));
		}
		
		if(lore) {
			
			ArrayList<String> lorearr = new ArrayList<>();
			
			for(String loreLine : Main.getMain().getConfig().getStringList(path+".lore"))
				lorearr.add(Colorate(loreLine.replaceAll("'", "")));
			
			meta.setLore(lorearr);
		}
		
		if(enchantments) {
			
			// Every known enchantment is checked against every entry. An entry such as
			// DURABILITY-3 matches by getName, ignoring case, and an entry that matches no name
			// adds nothing.
			for(Enchantment ench : Enchantment.values()) {
				
				for(String enchEntry : Main.getMain().getConfig().getStringList(path+".enchantments")) {
					
					if(!enchEntry.contains("-")) continue;
					
					String split[] = enchEntry.split("-");
					
					if(split.length != 2) continue;
					
					int level;
					
					try {
						
						level = Integer.parseInt(split[1]);
					} catch(Exception e) {continue;}
					
					if(ench.getName().equalsIgnoreCase(split[0])) {
						
						// Removing the enchantment first means a later entry for it replaces an
						// earlier one: DURABILITY-1 followed by DURABILITY-3 yields level 3. The
						// true flag lets the level go past the normal maximum.
						if(meta.hasEnchant(ench)) meta.removeEnchant(ench);
						
						meta.addEnchant(ench, level, true);
					}
				}
			}
		}
		
		// The meta must be written back for the name, lore and enchantments to show on the stack.
		stack.setItemMeta(meta);
		
		return stack;
	}

}
