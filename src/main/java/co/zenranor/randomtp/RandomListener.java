/*
 * Handles left or right clicks on sign blocks: a click on a sign already held in RandomTP's list
 * runs that SignTP's teleport for the player, and a sign whose first line reads "[Random TP]"
 * becomes a new stored SignTP if the player has the create permission. The second line gives the
 * range and the third the target world name.
 */
package co.zenranor.randomtp;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class RandomListener implements Listener {
    @EventHandler
    public void onSignClick(PlayerInteractEvent evt) {
        try {
            if (evt.getAction() == Action.RIGHT_CLICK_BLOCK || evt.getAction() == Action.LEFT_CLICK_BLOCK) {
                if(evt.getClickedBlock() != null && (evt.getClickedBlock().getType() == Material.SIGN || evt.getClickedBlock().getType() == Material.WALL_SIGN || evt.getClickedBlock().getType() == Material.SIGN_POST)) {
                    for (SignTP tp : RandomTP.getInstance().signs) {
                        // Matches by block, not by exact Location, so the first stored sign on the
                        // clicked block wins.
                        if (tp.sign.getBlock().equals(evt.getClickedBlock())) {
                            tp.run(evt.getPlayer());
                            break;
                        }
                    }
                    Sign sign = (Sign) evt.getClickedBlock().getState();
                    String[] lines = sign.getLines();
                    if (lines[0].equalsIgnoreCase("[Random TP]")) {

                        if(evt.getPlayer().hasPermission("RandomTP.Create")) {
                            // A non-numeric second line throws NumberFormatException here; the
                            // catch below only prints it, so no sign is stored or rewritten.
                            int range = Integer.parseInt(lines[1]);
                            // The constructor also removes any earlier stored sign on this block,
                            // both from the list and from signs.yml.
                            SignTP tp = new SignTP(evt.getClickedBlock().getLocation());
                            tp.range = range;
                            tp.targetWorld = Bukkit.getWorld(lines[2]);
                            tp.save();

                            // Clearing the first line stops later clicks from matching "[Random
                            // TP]", so they only teleport.
                            sign.setLine(0, "");
                            sign.setLine(1, "{Random TP}");
                            sign.setLine(2, "");
                            sign.setLine(3, "");
                            sign.update();
                            evt.getPlayer().sendMessage("§3{§6Nimbus§3} §6RandomTp sign created!!");
                        } else {
                            evt.getPlayer().sendMessage("§eYou do not have permission to create a random tp");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
