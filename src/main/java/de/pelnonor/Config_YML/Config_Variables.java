/*
 * Holds the plugin's settings as mutable static fields that the event listeners read directly on
 * each event: on/off flags, message templates with placeholders such as <player> or <level>,
 * numeric limits and title timings. Nothing here loads or checks values; every boolean starts
 * false and every int or double starts at 0, so each feature stays off until other code assigns
 * the fields. Strings are stored raw, and the listeners substitute placeholders in their own local
 * copies, so use never changes the templates here.
 */
package de.pelnonor.Config_YML;

import de.pelnonor.Main;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class Config_Variables implements Listener{

	/**
	 * Evaluated once when the class is first loaded, so it keeps whatever Main.getPlugin()
	 * returned at that moment.
	 */
	static Plugin plugin = Main.getPlugin();
	
	/**
	 * Root key for every config path built in EXP_Management.UpdateHero; for level 3 the reward
	 * items are looked up under CombatLevels.Level.3.Items and the next threshold under
	 * CombatLevels.Level.3.Exp.
	 */
	public static String Plugin_config_name = "CombatLevels";
	
	public static boolean ActionBar_Healthbar_system_enabled = false;
	
	public static boolean TitleBar_Healthbar_system_enabled = false;
	
	public static boolean SubTitle_Healthbar_system_enabled = false;
	
	public static boolean PickUp_system_enabled = false;
	
	public static boolean DisableAllOtherMobs = false;
	
	public static boolean HomeManagement = false;
	/**
	 * Left unassigned, these ints are 0.
	 */
	public static int AmountOfAllowedHomes;
	public static int SecondsToTeleport;
	
	public static boolean Particles_OnJoin_Enabled = false;
	public static boolean Particles_OnJoin_SendToAll = false;
	public static int Particles_OnJoin_Amount;
	public static int Particles_OnJoin_Speed;
	public static String Particles_OnJoin_Type;
	
	public static boolean Particles_OnEntityDamage_Enabled = false;
	public static boolean Particles_OnEntityDamage_SendToAll = false;
	public static int Particles_OnEntityDamage_Amount;
	public static int Particles_OnEntityDamage_Speed;
	public static String Particles_OnEntityDamage_Type;
	
	public static boolean Particles_OnEntityDeath_Enabled = false;
	public static boolean Particles_OnEntityDeath_SendToAll = false;
	public static int Particles_OnEntityDeath_Amount;
	public static int Particles_OnEntityDeath_Speed;
	public static String Particles_OnEntityDeath_Type;
	
	public static boolean Particles_OnQuit_Enabled = false;
	public static boolean Particles_OnQuit_SendToAll = false;
	public static int Particles_OnQuit_Amount;
	public static int Particles_OnQuit_Speed;
	public static String Particles_OnQuit_Type;
	
	
	public static boolean ActionBar_Healthbar_message_by_high_life_enabled = false;
	public static boolean ActionBar_Healthbar_message_by_normal_life_enabled = false;
	public static boolean ActionBar_Healthbar_message_by_low_life_enabled = false;

	public static String ActionBar_Healthbar_message_by_high_life;
	
	public static String ActionBar_Healthbar_message_by_normal_life;
	
	public static String ActionBar_Healthbar_message_by_low_life;
	
	/**
	 * Fade-in, stay and fade-out values passed to Utils.sendTitle for the level-up title whenever
	 * the title line is enabled, including when the subtitle is sent alongside it.
	 */
	public static double TitleBar_Config_Stay;
	public static double TitleBar_Config_FadeOut;
	public static double TitleBar_Config_FadeIn;
	
	public static boolean TitleBar_Healthbar_message_by_high_life_enabled = false;
	public static boolean TitleBar_Healthbar_message_by_normal_life_enabled = false;
	public static boolean TitleBar_Healthbar_message_by_low_life_enabled = false;
	
	public static String TitleBar_Healthbar_message_by_high_life;
	public static String TitleBar_Healthbar_message_by_normal_life;
	public static String TitleBar_Healthbar_message_by_low_life;
	
	public static String TitleBar_Join_message;
	public static boolean TitleBar_Join_message_enabled = false;
	
	/**
	 * Template whose <level> tokens are replaced with the new level via replaceAll before display;
	 * it is shown only for levels above 1.
	 */
	public static String TitleBar_LevelUp_message;
	public static boolean TitleBar_LevelUp_message_enabled = false;
	
	public static boolean SubTitle_Healthbar_message_by_high_life_enabled = false;
	public static boolean SubTitle_Healthbar_message_by_normal_life_enabled = false;
	public static boolean SubTitle_Healthbar_message_by_low_life_enabled = false;
	
	public static String SubTitle_Healthbar_message_by_high_life;
	public static String SubTitle_Healthbar_message_by_normal_life;

	public static String SubTitle_Healthbar_message_by_low_life;
	
	/**
	 * Used only when the level-up subtitle is enabled and the title is not; with both enabled, the
	 * TitleBar timings apply to both lines.
	 */
	public static double SubTitle_Config_FadeIn;
	public static double SubTitle_Config_Stay;
	public static double SubTitle_Config_FadeOut;
	
	public static String SubTitle_Join_message;
	public static boolean SubTitle_Join_message_enabled = false;
	
	public static String SubTitle_LevelUp_message;
	public static boolean SubTitle_LevelUp_message_enabled = false;
	
	/**
	 * When true, Chat cancels each chat event from a registered hero and sends
	 * Chat_default_message instead, with <player>, <level> and <message> filled in.
	 */
	public static boolean Chat_system_enabled = false;
	public static String Chat_default_message;
	
	public static boolean First_join_message_enabled = false;
	public static String First_join_message;
	
	public static boolean Join_message_enabled = false;
	public static String Join_message;
	
	public static boolean Quit_message_enabled = false;
	public static String Quit_message;
	
	public static boolean PickUp_message_enabled = false;
	public static String PickUp_message;
	
	/**
	 * When enabled, Death_message replaces the server's death line; <player> becomes the dead
	 * player's name.
	 */
	public static boolean Death_message_enabled = false;
	public static String Death_message;
	
	/////////////////////////////////////////Homes commands////////////////////////////
	
	public static String Homes_SetHome_SuccesfullySet;
	public static String Homes_SetHome_MaxNumberOfHomes;
	public static String Homes_SetHome_WrongUsage;
	
	public static String Homes_DeleteHome_SuccesfullyDeleted;
	public static String Homes_DeleteHome_NonExistingHomeWithThisName;
	public static String Homes_DeleteHome_DontHaveAnyHomes;
	public static String Homes_DeleteHome_WrongUsage;
	
	public static String Homes_Home_Countdown;
	public static String Homes_Home_Usage;
	public static String Homes_Home_CountdownInterrupted;
	public static String Homes_Home_ToMuchHomes;
	
	
	
	public static boolean Homes_SetHome_SuccesfullySet_enabled = false;
	public static boolean Homes_SetHome_MaxNumberOfHomes_enabled = false;
	public static boolean Homes_SetHome_WrongUsage_enabled = false;
	
	public static boolean Homes_DeleteHome_SuccesfullyDeleted_enabled = false;
	public static boolean Homes_DeleteHome_NonExistingHomeWithThisName_enabled = false;
	public static boolean Homes_DeleteHome_DontHaveAnyHomes_enabled = false;
	public static boolean Homes_DeleteHome_WrongUsage_enabled = false;
	
	public static boolean Homes_Home_Countdown_enabled = false;
	public static boolean Homes_Home_Usage_enabled = false;
	public static boolean Homes_Home_CountdownInterrupted_enabled = false;
	public static boolean Homes_Home_ToMuchHomes_enabled = false;
	
	
	
	
	
	public static String CombatLog_SellDamage_message;
	public static String CombatLog_GetDamage_message;
	
	/**
	 * When true, the formatted chat line reaches only registered heroes not in combat log, instead
	 * of being broadcast to everyone.
	 */
	public static boolean CombatLog_OthersChat = false;
	
	public static boolean CombatLog_enabled = false;
	
	public static boolean CombatLog_enabled_switch_in_message = false;
	public static boolean CombatLog_enabled_switch_out_message = false;
	
	public static String CombatLog_switch_in_message;
	public static String CombatLog_switch_out_message;
	
	/**
	 * LevelUp_message goes to the killer on level-up, with <level> set to the active class level
	 * as it stands after UpdateHero has run.
	 */
	public static boolean LevelUp_message_enabled = false;
	public static String LevelUp_message;
	
	/**
	 * EXPplus_message placeholders: <amount_exp> for the experience just gained, <exp> and
	 * <maxexp> for the current and threshold values, <player> for the killer.
	 */
	public static boolean EXPplus_message_enabled = false;
	public static String EXPplus_message;
	
	/**
	 * MaxLevel_message is sent unchanged, without placeholder substitution.
	 */
	public static boolean MaxLevel_message_enabled = false;
	public static String MaxLevel_message;
	
	public static boolean Hologram_FollowPlayer_enabled = false;
	
	public static boolean Hologram_Delete_enabled;
	public static double Hologram_Delete_seconds;
	
	/**
	 * The chat hologram is independent of Chat_system_enabled; the same three placeholders are
	 * filled and the text is spawned via Utils.spawnAnimatedHologram at the speaking player.
	 */
	public static boolean Chat_hologram_system_enabled = false;
	public static String Chat_hologram_default_message;
	
	/**
	 * Same placeholders as EXPplus_message, but the hologram is spawned at the killed entity
	 * rather than sent to the killer.
	 */
	public static boolean EXPplus_hologram_message_enabled = false;
	public static String EXPplus_hologram_message;
	
	
	
}
