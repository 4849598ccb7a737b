/*
 * Copies plugin settings and texts into the static fields of Config_Variables so other code can
 * read them without touching YAML. fillAllVariables first reads the main configuration through
 * plugin.getConfig(). It then parses animations.yml in the data folder's animations directory into
 * a separate FileConfiguration, and reads particle, action bar, title, subtitle and hologram
 * values from it. Every path is Config_Variables.Plugin_config_name followed by a dotted suffix,
 * so that name must be set before the call. Most text values have each ampersand turned into a
 * section sign before they are stored; the particle Type strings are stored unchanged.
 */
package de.pelnonor.Config_YML;

import de.pelnonor.Main;
import de.pelnonor.utils.ConfigAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * Holds only the static plugin reference and the loader method, and keeps no per-instance state,
 * so the loader is called on the class itself.
 */
public class Config_Variables_Fill implements Listener { 
	
	/**
	 * This is read once, when the class is first loaded, so Main.getPlugin() must already return
	 * the running plugin at that moment; a null here only fails later, at the first getConfig()
	 * call.
	 */
	static Plugin plugin = Main.getPlugin();
		
	/**
	 * Overwrites each listed Config_Variables field with the value now at its path, so calling it
	 * again refreshes them. Main-config values are only as fresh as what plugin.getConfig() holds
	 * in memory, while animations.yml is parsed from disk anew on each call. Booleans, ints and
	 * doubles whose path and any default are absent come back as false, 0 and 0.0. A missing
	 * string path makes getString return null, and the replaceAll chained onto it then throws,
	 * leaving every field after that line unassigned, so each text path read here must exist in
	 * its file.
	 */
	public static void fillAllVariables(){
		
		/*
		 * Set the Settings Variables
		 */
		Config_Variables.PickUp_system_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Settings.PickUpNotAllowed.enabled"));
		// Paths are dotted, case-sensitive YAML keys: if Plugin_config_name is "Demo", this reads
		// Demo.Settings.DisableAllOtherMobs.enabled, so nesting DisableAllOtherMobs anywhere else
		// leaves the flag false when no default supplies it.
		Config_Variables.DisableAllOtherMobs = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Settings.DisableAllOtherMobs.enabled"));
		Config_Variables.HomeManagement = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Settings.HomeManagement.enabled"));
		// getInt gives 0 when the key and any default are absent, so a missing
		// AmountOfAllowedHomes or SecondsToTeleport reads as zero rather than failing.
		Config_Variables.AmountOfAllowedHomes = (plugin.getConfig().getInt(Config_Variables.Plugin_config_name+".Settings.HomeManagement.AmountOfAllowedHomes"));
		Config_Variables.SecondsToTeleport = (plugin.getConfig().getInt(Config_Variables.Plugin_config_name+".Settings.HomeManagement.SecondsToTeleport"));
		
		/*
		 * Set the Message Variables
		 */
		Config_Variables.Chat_system_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.Chat.enabled"));
		// replaceAll takes a regular expression, but & has no special meaning in one, so every
		// ampersand becomes a section sign: "&aWelcome" is stored as "§aWelcome", and "&&" becomes
		// "§§". The replacement "§" contains no $ or backslash, so it is inserted literally.
		Config_Variables.Chat_default_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.Chat.message").replaceAll("&", "§"));
		
		// First Join
		Config_Variables.First_join_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.FirstJoinMessage.enabled"));
		// Each message block pairs an enabled flag with its text, and both are read whatever the
		// flag says, so the text path must exist even when the message is switched off, or its
		// replaceAll throws.
		Config_Variables.First_join_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.FirstJoinMessage.message").replaceAll("&", "§"));
		
		//Join
		Config_Variables.Join_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.JoinMessage.enabled"));
		Config_Variables.Join_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.JoinMessage.message").replaceAll("&", "§"));
		
		//Quit
		Config_Variables.Quit_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.QuitMessage.enabled"));
		Config_Variables.Quit_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.QuitMessage.message").replaceAll("&", "§"));
		
		//PickUp
		Config_Variables.PickUp_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.PickUpNotAllowed.enabled"));
		Config_Variables.PickUp_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.PickUpNotAllowed.message").replaceAll("&", "§"));
		
		//Death
		Config_Variables.Death_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.DeathMessage.enabled"));
		Config_Variables.Death_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.DeathMessage.message").replaceAll("&", "§"));
		
		// Paths are matched character for character, so these keys must appear in the file exactly
		// as written here, including SetHome.SucessfullySet and DelHome.SuccesfullyDeleted, whose
		// spellings differ from one another and from the field names.
		Config_Variables.Homes_SetHome_SuccesfullySet = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.SetHome.SucessfullySet.message").replaceAll("&", "§"));
		Config_Variables.Homes_SetHome_MaxNumberOfHomes = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.SetHome.MaxNumberOfHomes.message").replaceAll("&", "§"));
		Config_Variables.Homes_SetHome_WrongUsage = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.SetHome.WrongUsage.message").replaceAll("&", "§"));
		Config_Variables.Homes_DeleteHome_SuccesfullyDeleted = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.SuccesfullyDeleted.message").replaceAll("&", "§"));
		Config_Variables.Homes_DeleteHome_NonExistingHomeWithThisName = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.NonExistingHomeWithThisName.message").replaceAll("&", "§"));
		Config_Variables.Homes_DeleteHome_DontHaveAnyHomes = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.DontHaveAnyHomes.message").replaceAll("&", "§"));
		Config_Variables.Homes_DeleteHome_WrongUsage = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.WrongUsage.message").replaceAll("&", "§"));
		Config_Variables.Homes_Home_Countdown = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.Countdown.message").replaceAll("&", "§"));
		Config_Variables.Homes_Home_Usage = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.Usage.message").replaceAll("&", "§"));
		Config_Variables.Homes_Home_CountdownInterrupted = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.CountdownInterrupted.message").replaceAll("&", "§"));
		Config_Variables.Homes_Home_ToMuchHomes = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.ToMuchHomes.message").replaceAll("&", "§"));
		
		// The home message flags are read as a separate block after all the texts, one for each
		// text above, at the same parent path with enabled in place of message.
		Config_Variables.Homes_SetHome_SuccesfullySet_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.SetHome.SucessfullySet.enabled"));
		Config_Variables.Homes_SetHome_MaxNumberOfHomes_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.SetHome.MaxNumberOfHomes.enabled"));
		Config_Variables.Homes_SetHome_WrongUsage_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.SetHome.WrongUsage.enabled"));
		Config_Variables.Homes_DeleteHome_SuccesfullyDeleted_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.SuccesfullyDeleted.enabled"));
		Config_Variables.Homes_DeleteHome_NonExistingHomeWithThisName_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.NonExistingHomeWithThisName.enabled"));
		Config_Variables.Homes_DeleteHome_DontHaveAnyHomes_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.DontHaveAnyHomes.enabled"));
		Config_Variables.Homes_DeleteHome_WrongUsage_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.DelHome.WrongUsage.enabled"));
		Config_Variables.Homes_Home_Countdown_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.Countdown.enabled"));
		Config_Variables.Homes_Home_Usage_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.Usage.enabled"));
		Config_Variables.Homes_Home_CountdownInterrupted_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.CountdownInterrupted.enabled"));
		Config_Variables.Homes_Home_ToMuchHomes_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.HomeManagement.Home.ToMuchHomes.enabled"));
		
		// CombatLog keeps its switches under Settings but its texts under Messages, so the two
		// parts are edited in different sections of the file.
		Config_Variables.CombatLog_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Settings.CombatLog.enabled"));
		// The value is stored negated: othersChat: true in the file sets CombatLog_OthersChat to
		// false, and a missing key without a default sets it to true, so code reading the field
		// sees the opposite of the file's setting.
		Config_Variables.CombatLog_OthersChat = !(plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Settings.CombatLog.othersChat"));
	
		
		// SellDamage and GetDamage have only their texts read here, with no enabled flag, while
		// SwitchIn and SwitchOut below get both a flag and a text.
		Config_Variables.CombatLog_SellDamage_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.CombatLog.SellDamage.message").replaceAll("&", "§"));
		Config_Variables.CombatLog_GetDamage_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.CombatLog.GetDamage.message").replaceAll("&", "§"));
		Config_Variables.CombatLog_enabled_switch_in_message = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.CombatLog.SwitchIn.enabled"));
		Config_Variables.CombatLog_enabled_switch_out_message = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.CombatLog.SwitchOut.enabled"));
		Config_Variables.CombatLog_switch_in_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.CombatLog.SwitchIn.message").replaceAll("&", "§"));
		Config_Variables.CombatLog_switch_out_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.CombatLog.SwitchOut.message").replaceAll("&", "§"));
		
		// The section is spelled levelUp with a lower-case l, unlike ExpPlus and MaxLevel below,
		// and the file must use that same case.
		Config_Variables.LevelUp_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.levelUp.enabled"));
		Config_Variables.LevelUp_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.levelUp.message").replaceAll("&", "§"));
		
		Config_Variables.EXPplus_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.ExpPlus.enabled"));
		Config_Variables.EXPplus_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.ExpPlus.message").replaceAll("&", "§"));
		
		Config_Variables.MaxLevel_message_enabled = (plugin.getConfig().getBoolean(Config_Variables.Plugin_config_name+".Messages.MaxLevel.enabled"));
		Config_Variables.MaxLevel_message = (plugin.getConfig().getString(Config_Variables.Plugin_config_name+".Messages.MaxLevel.message").replaceAll("&", "§"));
		
		/*
		 * Set the Animation Variables
		 */
		
		//Particles
		ConfigAPI animations = new ConfigAPI("animations.yml", plugin.getDataFolder()+"/animations/animations.yml");
		// The path handed to ConfigAPI is the data folder followed by
		// "/animations/animations.yml", joined by string concatenation. The File from
		// animations.createFile() is parsed by YamlConfiguration.loadConfiguration into a new
		// configuration with no defaults attached. From here on, a missing boolean, int or double
		// reads as false, 0 or 0.0, and a missing text path throws at its replaceAll.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(animations.createFile());
		
		//OnJoin
		Config_Variables.Particles_OnJoin_Enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnJoin.Enabled"));
		// Each particle event reads the same five keys, Enabled, SendToAll, Amount, Speed and
		// Type, capitalised unlike the lower-case enabled used in the main configuration and in
		// the bar sections below.
		Config_Variables.Particles_OnJoin_SendToAll = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnJoin.SendToAll"));
		Config_Variables.Particles_OnJoin_Amount = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnJoin.Amount"));
		Config_Variables.Particles_OnJoin_Speed = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnJoin.Speed"));
		// Type is stored as read, with no ampersand conversion; with nothing chained onto
		// getString, a missing key stores null here instead of throwing.
		Config_Variables.Particles_OnJoin_Type = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.Particles.OnJoin.Type"));
	
		//OnEntityDamage
		Config_Variables.Particles_OnEntityDamage_Enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDamage.Enabled"));
		Config_Variables.Particles_OnEntityDamage_SendToAll = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDamage.SendToAll"));
		Config_Variables.Particles_OnEntityDamage_Amount = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDamage.Amount"));
		Config_Variables.Particles_OnEntityDamage_Speed = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDamage.Speed"));
		Config_Variables.Particles_OnEntityDamage_Type = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDamage.Type"));

		//OnEntityDeath
		Config_Variables.Particles_OnEntityDeath_Enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDeath.Enabled"));
		Config_Variables.Particles_OnEntityDeath_SendToAll = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDeath.SendToAll"));
		Config_Variables.Particles_OnEntityDeath_Amount = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDeath.Amount"));
		Config_Variables.Particles_OnEntityDeath_Speed = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDeath.Speed"));
		Config_Variables.Particles_OnEntityDeath_Type = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.Particles.OnEntityDeath.Type"));
		
		//OnQuit
		Config_Variables.Particles_OnQuit_Enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnQuit.Enabled"));
		Config_Variables.Particles_OnQuit_SendToAll = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Particles.OnQuit.SendToAll"));
		Config_Variables.Particles_OnQuit_Amount = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnQuit.Amount"));
		Config_Variables.Particles_OnQuit_Speed = (cfg.getInt(Config_Variables.Plugin_config_name+".Animations.Particles.OnQuit.Speed"));
		Config_Variables.Particles_OnQuit_Type = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.Particles.OnQuit.Type"));
		
		
		//ActionBar Healthbar System
		Config_Variables.ActionBar_Healthbar_system_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.ActionBar.HealthBar.enabled"));
		
		// Each of the three health bar levels has a text and a flag, and the texts are read first,
		// so a missing text throws before any of the three flags below are assigned.
		Config_Variables.ActionBar_Healthbar_message_by_high_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.ActionBar.HealthBar.messages.high_life_message.message").replaceAll("&", "§"));
		Config_Variables.ActionBar_Healthbar_message_by_normal_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.ActionBar.HealthBar.messages.normal_life_message.message").replaceAll("&", "§"));
		Config_Variables.ActionBar_Healthbar_message_by_low_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.ActionBar.HealthBar.messages.low_life_message.message").replaceAll("&", "§"));
		
		Config_Variables.ActionBar_Healthbar_message_by_high_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.ActionBar.HealthBar.messages.high_life_message.enabled"));
		Config_Variables.ActionBar_Healthbar_message_by_normal_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.ActionBar.HealthBar.messages.normal_life_message.enabled"));
		Config_Variables.ActionBar_Healthbar_message_by_low_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.ActionBar.HealthBar.messages.low_life_message.enabled"));

		//TitleBar
		Config_Variables.TitleBar_Healthbar_system_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.TitleBar.HealthBar.enabled"));
		
		// TitleBar repeats the ActionBar health bar layout, path for path with TitleBar in its
		// place, and adds its own Settings and event messages.
		Config_Variables.TitleBar_Healthbar_message_by_high_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.TitleBar.HealthBar.messages.high_life_message.message").replaceAll("&", "§"));
		Config_Variables.TitleBar_Healthbar_message_by_normal_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.TitleBar.HealthBar.messages.normal_life_message.message").replaceAll("&", "§"));
		Config_Variables.TitleBar_Healthbar_message_by_low_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.TitleBar.HealthBar.messages.low_life_message.message").replaceAll("&", "§"));
		
		Config_Variables.TitleBar_Healthbar_message_by_high_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.TitleBar.HealthBar.messages.high_life_message.enabled"));
		Config_Variables.TitleBar_Healthbar_message_by_normal_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.TitleBar.HealthBar.messages.normal_life_message.enabled"));
		Config_Variables.TitleBar_Healthbar_message_by_low_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.TitleBar.HealthBar.messages.low_life_message.enabled"));
		
		// FadeIn, Stay and FadeOut are read as doubles; getDouble also accepts an integer such as
		// 20 in the file and yields 20.0.
		Config_Variables.TitleBar_Config_FadeIn = (cfg.getDouble(Config_Variables.Plugin_config_name+".Animations.TitleBar.Settings.FadeIn"));
		Config_Variables.TitleBar_Config_Stay = (cfg.getDouble(Config_Variables.Plugin_config_name+".Animations.TitleBar.Settings.Stay"));
		Config_Variables.TitleBar_Config_FadeOut = (cfg.getDouble(Config_Variables.Plugin_config_name+".Animations.TitleBar.Settings.FadeOut"));
	
		
		// Unlike the health bar entries, the OnJoin and OnLevelUp blocks read the text before the
		// flag, each under its own event key.
		Config_Variables.TitleBar_Join_message= (cfg.getString(Config_Variables.Plugin_config_name+".Animations.TitleBar.OnJoin.message").replaceAll("&", "§"));
		Config_Variables.TitleBar_Join_message_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.TitleBar.OnJoin.enabled"));
		
		Config_Variables.TitleBar_LevelUp_message= (cfg.getString(Config_Variables.Plugin_config_name+".Animations.TitleBar.OnLevelUp.message").replaceAll("&", "§"));
		Config_Variables.TitleBar_LevelUp_message_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.TitleBar.OnLevelUp.enabled"));
		
		//SubTitle Healthbar System
		Config_Variables.SubTitle_Healthbar_system_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.SubTitle.HealthBar.enabled"));
		
		// SubTitle mirrors the TitleBar block path for path, with SubTitle in place of TitleBar,
		// so both sections need the same set of keys.
		Config_Variables.SubTitle_Healthbar_message_by_high_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.SubTitle.HealthBar.messages.high_life_message.message").replaceAll("&", "§"));
		Config_Variables.SubTitle_Healthbar_message_by_normal_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.SubTitle.HealthBar.messages.normal_life_message.message").replaceAll("&", "§"));
		Config_Variables.SubTitle_Healthbar_message_by_low_life = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.SubTitle.HealthBar.messages.low_life_message.message").replaceAll("&", "§"));
		
		Config_Variables.SubTitle_Healthbar_message_by_high_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.SubTitle.HealthBar.messages.high_life_message.enabled"));
		Config_Variables.SubTitle_Healthbar_message_by_normal_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.SubTitle.HealthBar.messages.normal_life_message.enabled"));
		Config_Variables.SubTitle_Healthbar_message_by_low_life_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.SubTitle.HealthBar.messages.low_life_message.enabled"));

		Config_Variables.SubTitle_Config_FadeIn = (cfg.getDouble(Config_Variables.Plugin_config_name+".Animations.SubTitle.Settings.FadeIn"));
		Config_Variables.SubTitle_Config_Stay = (cfg.getDouble(Config_Variables.Plugin_config_name+".Animations.SubTitle.Settings.Stay"));
		Config_Variables.SubTitle_Config_FadeOut = (cfg.getDouble(Config_Variables.Plugin_config_name+".Animations.SubTitle.Settings.FadeOut"));
	
		Config_Variables.SubTitle_Join_message= (cfg.getString(Config_Variables.Plugin_config_name+".Animations.SubTitle.OnJoin.message").replaceAll("&", "§"));
		Config_Variables.SubTitle_Join_message_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.SubTitle.OnJoin.enabled"));
		
		Config_Variables.SubTitle_LevelUp_message= (cfg.getString(Config_Variables.Plugin_config_name+".Animations.SubTitle.OnLevelUp.message").replaceAll("&", "§"));
		Config_Variables.SubTitle_LevelUp_message_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.SubTitle.OnLevelUp.enabled"));
		
		// Hologram switches sit under Settings with keys FollowPlayer, Remove and
		// Seconds_to_removal rather than names ending in enabled; Seconds_to_removal is read as a
		// double, so 2.5 stays 2.5.
		Config_Variables.Hologram_FollowPlayer_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Holograms.Settings.FollowPlayer"));
		Config_Variables.Hologram_Delete_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Holograms.Settings.Remove"));
		Config_Variables.Hologram_Delete_seconds = (cfg.getDouble(Config_Variables.Plugin_config_name+".Animations.Holograms.Settings.Seconds_to_removal"));

		// Hologram texts are read from animations.yml under Holograms.Messages, apart from the
		// Chat and ExpPlus texts of the main configuration read earlier.
		Config_Variables.Chat_hologram_system_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Holograms.Messages.Chat.enabled"));
		Config_Variables.Chat_hologram_default_message = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.Holograms.Messages.Chat.message").replaceAll("&", "§"));
		
		Config_Variables.EXPplus_hologram_message_enabled = (cfg.getBoolean(Config_Variables.Plugin_config_name+".Animations.Holograms.Messages.ExpPlus.enabled"));
		// This is the last assignment, so a missing text path anywhere above stops the method
		// before it is reached.
		Config_Variables.EXPplus_hologram_message = (cfg.getString(Config_Variables.Plugin_config_name+".Animations.Holograms.Messages.ExpPlus.message").replaceAll("&", "§"));
	}
}
