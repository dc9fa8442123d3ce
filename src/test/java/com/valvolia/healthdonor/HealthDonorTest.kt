/*
 * Runs the plugin through the stub server and compares one string: the messages each sender
 * received, in the order A, B, C, console, then the three players' health. run removes or rewrites
 * the config file, installs the players, reloads the plugin and dispatches the lines in order.
 * Players' health and messages carry over between runs within one test.
 */
package com.valvolia.healthdonor

import java.io.File
import org.bukkit.Bukkit
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.junit.Assert.assertEquals
import org.junit.Test

class HealthDonorTest {
    val a = Player("A", 18.0, "hd.donate")
    val b = Player("B", 6.0, null)
    val all = listOf(a, b, Player("C", 20.0, null))
    val console = CommandSender("CONSOLE")

    fun run(config: String, vararg lines: Pair<CommandSender, String>): String {
        val file = File("plugins/HealthDonor/config.yml")
        file.delete()
        // An empty config leaves no file, so the bundled default is copied in when the plugin
        // loads.
        if (config != "") file.apply { parentFile.mkdirs() }.writeText(config)
        Bukkit.players = all
        Bukkit.load()
        for ((sender, line) in lines) Bukkit.dispatch(sender, line)
        return (all + console).joinToString("") { "${it.messages}" } + all.map { it.health }
    }

    @Test
    fun donatesAllHealthAndAnnounces() {
        val told = "[§4[§cHealthDonor§4] - A has donated their health to B]"
        assertEquals("$told$told$told[][0.0, 20.0, 20.0]", run("", a to "hd B"))
    }

    @Test
    fun onlyRequiredHearts() {
        val config = "onlyRequiredHearts: true\nbroadcastMessage: false"
        assertEquals("[][][][][4.0, 20.0, 20.0]", run(config, a to "healthdonor B"))
        // Restores B, since A and B keep their state from the previous run in this test.
        b.health = 6.0
        assertEquals("[][][][][0.0, 20.0, 20.0]", run(config, a to "hd B"))
    }

    @Test
    fun refusesAndKeepsHealth() {
        val refused = "[§cCorrect usage: /hd <player>, §cThat player is not available, §cThat player doesn't need a donation.]"
        assertEquals("$refused[/hd <player>][][/hd <player>][18.0, 6.0, 20.0]", run("", a to "hd", a to "hd X", a to "hd C", b to "hd A", console to "hd B"))
    }
}
