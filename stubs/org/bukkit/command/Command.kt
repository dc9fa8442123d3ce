// Stand-in for the Bukkit API.
package org.bukkit.command

class Command(val usage: String) {
    lateinit var executor: CommandExecutor
}

interface CommandExecutor {
    fun onCommand(cs: CommandSender, cmd: Command, label: String, args: Array<out String>): Boolean
}

open class CommandSender(val name: String) {
    /**
     * Stub-only record of every message sent.
     */
    val messages = mutableListOf<String>()

    fun sendMessage(message: String) {
        messages += message
        println("[$name] $message")
    }
}
