// Stand-in for the Bukkit server, with its console in main.
package org.bukkit

import java.io.File
import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

object ChatColor {
    const val RED = "§c"
    const val DARK_RED = "§4"
}

object Bukkit {
    var players = listOf<Player>()
    val commands = HashMap<String, Command>()

    /**
     * Exact name match; Bukkit's getPlayer also accepts a case-insensitive name prefix.
     */
    fun getPlayer(name: String) = players.find { it.name == name }

    /**
     * Only players receive it; Bukkit's broadcast also reaches the console.
     */
    fun broadcastMessage(message: String) = players.forEach { it.sendMessage(message) }

    fun load() {
        val yml = Yaml().load<Map<String, Any>>(Bukkit::class.java.getResourceAsStream("/plugin.yml"))
        for ((name, m) in yml["commands"] as Map<String, Map<String, Any>>) {
            val cmd = Command(m["usage"] as String)
            for (n in m["aliases"] as List<String> + name) commands[n] = cmd
        }
        val pl = Class.forName(yml["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin
        pl.dataFolder = File("plugins", yml["name"] as String)
        pl.onEnable()
    }

    fun dispatch(cs: CommandSender, line: String) {
        val words = line.split(" ")
        val cmd = commands[words[0]] ?: return
        if (!cmd.executor.onCommand(cs, cmd, words[0], words.drop(1).toTypedArray())) {
            cs.sendMessage(cmd.usage.replace("<command>", words[0]))
        }
    }
}

fun main(args: Array<String>) {
    Bukkit.players = args.map { it.split(":") }.map { Player(it[0], it[1].toDouble(), it.getOrNull(2)) }
    Bukkit.load()
    val console = CommandSender("CONSOLE")
    for (line in generateSequence(::readLine)) {
        val words = line.split(" ", limit = 2)
        Bukkit.dispatch(Bukkit.getPlayer(words[0]) ?: console, words.getOrElse(1) { "" })
        for (p in Bukkit.players) println("${p.name}: ${p.health}")
    }
}
