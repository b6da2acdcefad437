/*
 * Holds shared integer constants for the game screens plus one HTML string. Game mode values
 * select the branch in gameCongrat's stage reset, layer indices number five draw layers, alpha
 * constants are small indices that appear as the tag of a recLayerBlob entry, and sound ids are
 * what GyLCommon.playFX receives. Ball, pause and item values are plain codes that the class only
 * declares.
 */
package com.cytaro.pyxidis;



public final class GameConstants {

	/**
	 * Public HTML snippet with inline CSS: a header bar with the Stars offer sits over a body that
	 * explains installing apps for Stars, with a repeating background image; -webkit-border-radius
	 * rounds the corners only in WebKit renderers.
	 */
	public static final String	tj_instr = "<div id='instructions'>" + 
            "<div style='border-top: 1px solid #e0e0e0;" + 
            "border-left: 1px solid #a0a0a0;" + 
            "border-right: 1px solid #a0a0a0;" + 
            "border-bottom: 1px solid #202020; " + 
            "-webkit-border-radius: 7px 7px 0px 0px;" + 
            "padding: 4px;" + 
            "background: #71888f;" + 
            "color:#0f1213;" + 
            "text-shadow: #c2ccce 0px 0.08em 0.08em;" + 
            "font-size:130%;" + 
            "padding-bottom:2px;" + 
            "text-align:center;" + 
            "'>" + 
            "Want to get FREE Stars?" + 
            "</div>" + 
            "<div style='" + 
            "border-bottom: 1px solid #000000;" + 
            "border-left: 1px solid #202020;" + 
            "border-right: 1px solid #202020;" + 
            "border-top: 1px solid #a0a0a0;" + 
            "-webkit-border-radius: 0px 0px 7px 7px;" + 
            "padding: 10px;" + 
            "background: transparent url(http://203.0.113.1/pyxidis_tj/bg.png) repeat-x 100%;" + 
            "text-shadow: #000000 0px 2px 2px;" + 
            "'>" + 
                    "Install and open any one of the apps below from <span style='color:#bed56b;'>Android Market</span> and earn <span style='color:yellow;'>Stars</span>. " +
                    "Wait a few minutes after rebooting the app for your <span style='color:yellow;'>Stars</span> to appear in Pyxidis." + 
            "</div>";
	
	/**
	 * Game modes 0, 1 and 2; gameCongrat.init switches on exactly these three to clear the saved
	 * stage for the mode being played.
	 */
	static final int		gm_Adventure							= 0;
	static final int		gm_Challenge							= 1;
	static final int gm_Endless = 2;
	
	
	/**
	 * layerCount equals the number of layer indices below, 0 through 4, so an array of layerCount
	 * entries covers every index.
	 */
	static final int		layerCount								= 5;
	static final int		layBottom								= 0;
	static final int		layBall								= 1;
	static final int		layBallTop								= 2;
	static final int		layTop									= 3;
	static final int		layTopMost								= 4;

	
	/**
	 * Each name carries a multiple of 16 and the value is that multiple divided by 16, for example
	 * alpha96 = 96 / 16 = 6; gameIntro passes alpha96 as a blob tag to dim an icon.
	 */
	static final int		noalpha									= 0;

	static final int		alpha32									= 2;
	static final int		alpha48									= 3;
	static final int		alpha64									= 4;
	static final int		alpha80									= 5;
	static final int		alpha96									= 6;
	static final int		alpha112								= 7;
	static final int		alpha128								= 8;
	static final int		alpha144								= 9;
	static final int		alpha160								= 10;
	static final int		alpha176								= 11;
	static final int		alpha192								= 12;
	static final int		alpha208								= 13;
	static final int		alpha224								= 14;
	static final int		alpha240								= 15;
	
	/**
	 * alpha16 is declared out of order, but with it the values run from 0 to 15 without a gap.
	 */
	static final int		alpha16									= 1;
	

	static final int		pause_off								= 0;
	static final int		pause_in								= 1;
	static final int		pause_out								= 2;

	
	static final int ballBorn = 0;
	static final int ballMove = 1;
	static final int ballSelected = 2;
	static final int ballBack = 3;
	


	/**
	 * Sound effect ids are not contiguous. gameCongrat plays fx_congrat and fx_wand and gameIntro
	 * plays fx_clang by name, so renumbering one of them changes those calls too.
	 */
	static final int		fx_click								= 1;
	static final int		fx_pop									= 2;
	static final int		fx_robbanas								= 3;
	static final int		fx_sorsolas								= 4;
	static final int		fx_wand									= 5;
	static final int		fx_magic								= 6;
	static final int		fx_wandempty							= 35;
	static final int		fx_yougotamagic							= 36;

	/**
	 * Ids 31 through 45 form one unbroken run across the groups here; 1 to 6 and 18 stand apart
	 * from it.
	 */
	static final int		fx_60secleft							= 37;
	static final int		fx_30secleft							= 38;
	static final int		fx_15secleft							= 39;
	static final int		fx_highscore							= 40;
	static final int		fx_showtime								= 41;
	static final int		fx_savepoint							= 42;
	static final int		fx_congrat								= 43;
	static final int		fx_score								= 44;
	static final int		fx_next									= 45;
	
	static final int		fx_completed							= 32;
	static final int		fx_letsbegin							= 31;
	static final int		fx_failed								= 33;
	
	static final int		fx_bonus								= 18;
	
	static final int		fx_clang								= 34;
	
	

	/**
	 * Item ids 0 to 13 each appear exactly once, so no two items share a code.
	 */
	static final int		item_colorShaker						= 0;
	
	static final int		item_gamePlayAdventure					= 11;
	static final int		item_gamePlayChallenge					= 12;
	
	static final int		item_ExtraTime							= 1;
	static final int		item_FrozenTime							= 2;
	static final int		item_InstantCharger						= 3;
	static final int		item_RangeBooster						= 4;
	
	static final int		item_Colorizer							= 5;
	static final int		item_ExtraRange							= 6;
	static final int		item_Eraser								= 7;
	
	static final int		item_ColourString						= 8;
	static final int		item_Diffuser							= 9;
	static final int		item_Vaporizer							= 10;
	
	static final int		item_Endless							= 13;
	
}
