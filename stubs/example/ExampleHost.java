// The example host: a stand-in server with one world, a Permission provider (a player's groups) and Votifier,
// the plug-in loaded from its plugin.yml, one player who joins, and one pass of each job.
package example;

import com.JalnoRix.ArchonCrates.API.ArchonCratesAPI;
import com.JalnoRix.ArchonCrates.API.LangMessages;
import com.JalnoRix.ArchonCrates.API.PlayersInCrates;
import com.JalnoRix.ArchonCrates.API.RankAPI;
import com.JalnoRix.ArchonCrates.Main;
import com.JalnoRix.ArchonCrates.PublicAPI.ArchonCratesPublicAPI;
import com.JalnoRix.ArchonCrates.PublicAPI.Crate;
import com.JalnoRix.ArchonCrates.PublicAPI.Prize;
import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.io.File;
import java.util.List;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/example-server"));
        World world = new World("world");
        server.getWorlds().add(world);
        Permission permission = new Permission();
        permission.groups.put("Steve", List.of("vip"));
        server.getServicesManager().register(Permission.class, permission);
        server.getPluginManager().enablePlugin("Votifier", new JavaPlugin());
        Main main = (Main) server.getPluginManager().loadPlugin();
        System.out.println("files: " + String.join(", ", main.getDataFolder().list()));
        Player steve = new Player("Steve", new Location(world, 0, 64, 0));
        server.getOnlinePlayers().add(steve);
        ArchonCratesPublicAPI api = new ArchonCratesPublicAPI(main);

        api.giveKey(steve, 2, "default");
        api.giveAllKey(1, "default");
        server.getPluginManager().callEvent(new VotifierEvent(new Vote("Steve")));
        System.out.println("inventory: " + steve.getInventory());

        for (ItemStack held : List.of(api.getKeyItemStack("default"), new ItemStack(Material.TRIPWIRE_HOOK, 1))) {
            steve.setItemInHand(held);
            Block block = new Location(world, 1, 64, 0).getBlock();
            BlockPlaceEvent event = new BlockPlaceEvent(new Block(Material.TRIPWIRE_HOOK), steve);
            server.getPluginManager().callEvent(event);
            block.setType(event.isCancelled() ? Material.AIR : Material.TRIPWIRE_HOOK);
            System.out.println("placed: " + block.getType());
        }

        api.openChanceGUI(steve, "default");

        api.getCrates().set("Crates.1.world", "world");
        api.getCrates().set("Crates.1.keys", List.of("default"));
        api.saveCrates();
        api.getConfig().set("Crate Time", 1);
        api.saveConfig();
        api.openCrateGUI(steve, "default", new Crate(1, main));
        api.openCrateGUI(steve, "default", new Crate(1, main));
        System.out.println("in a crate: " + PlayersInCrates.isInCrate(steve));
        server.getScheduler().runTicks(20);
        System.out.println("in a crate: " + PlayersInCrates.isInCrate(steve) + ", crate shows " + steve.getOpenInventory());

        System.out.println("vip: " + new RankAPI(main).hasRank(steve, "vip") + ", diamonds' chance: "
                + new Prize("diamonds", main).getChance() + ", " + new ArchonCratesAPI(main).getLangMessage(LangMessages.NOKEY));
    }
}
