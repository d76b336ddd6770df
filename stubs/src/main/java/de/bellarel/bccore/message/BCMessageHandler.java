// Replacement of the maker's bcCore library, written from its callers: the texts of the plug-in's
// language file messages_LANGUAGE.yml by message id, with values filled in, the prefix and colours.
package de.bellarel.bccore.message;

import java.io.IOException;
import java.io.InputStream;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class BCMessageHandler {
	private final YamlConfiguration texts;
	private final String prefix;
	private final ChatColor prefixColor;
	private final ChatColor infoColor;
	private final ChatColor successColor;
	private final ChatColor errorColor;
	private final ChatColor valueColor;

	public BCMessageHandler(JavaPlugin plugin, String language, String prefix, ChatColor prefixColor, ChatColor infoColor,
			ChatColor successColor, ChatColor errorColor, ChatColor valueColor) {
		try (InputStream in = plugin.getResource("messages_" + language + ".yml")) {
			texts = in == null ? new YamlConfiguration() : YamlConfiguration.loadConfiguration(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		this.prefix = prefix;
		this.prefixColor = prefixColor;
		this.infoColor = infoColor;
		this.successColor = successColor;
		this.errorColor = errorColor;
		this.valueColor = valueColor;
	}

	public String getPrefix() {
		return prefix;
	}

	/** The text with {0}, {1}, ... replaced by the values in order; the id where the file has no text. */
	public String getTextValue(BCMessage message, String... values) {
		return fill(message, values, "", "");
	}

	public void sendInfoMsg(BCMessage message, CommandSender to, String... values) {
		send(infoColor, fill(message, values, valueColor.toString(), infoColor.toString()), to);
	}

	public void sendSuccessMsg(BCMessage message, CommandSender to, String... values) {
		send(successColor, fill(message, values, valueColor.toString(), successColor.toString()), to);
	}

	public void sendErrorMsg(BCMessage message, CommandSender to, String... values) {
		sendError(fill(message, values, valueColor.toString(), errorColor.toString()), to);
	}

	public void sendError(String text, CommandSender to) {
		send(errorColor, text, to);
	}

	private void send(ChatColor color, String text, CommandSender to) {
		to.sendMessage(prefixColor + prefix + color + text);
	}

	private String fill(BCMessage message, String[] values, String before, String after) {
		String text = texts.getString(message.getId());
		if (text == null) {
			text = message.getId();
		}
		for (int i = 0; i < values.length; i++) {
			text = text.replace("{" + i + "}", before + values[i] + after);
		}
		return text;
	}
}
