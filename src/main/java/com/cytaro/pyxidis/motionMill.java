/*
 * Runs the game's short-lived animations from one fixed pool of 500 slots held in parallel static
 * arrays. animBlob_add takes a free slot, converts the start position and picks a direction and
 * speed for the given type, and may show a banner or play a sound right away. animBlob_prepare is
 * called once per frame. It moves each live slot, queues its sprite on a layer list, counts its
 * frame, and frees it when the type's end condition is met. Several types change gamePlay,
 * gameMenu, gameHelp or customGrapher state at fixed frames. The two public flags let callers know
 * when a banner or a bonus draw is running.
 */
package com.cytaro.pyxidis;

import syderia.mathStuff;
import syderia.scoreStore;

public final class motionMill
{		
	/**
	 * Type codes stored in animBlobType. animBlob_add and animBlob_prepare branch on them, and
	 * some handlers change one code into another.
	 */
	public static final int 	abType_sparkle=0,		abType_bornBall=1,		abType_ballSparkle=2,		abType_ballExplosion=3,
								abType_sparkleOutOf=4,		abType_bonusIn=5,		abType_bonusAchived=6,		abType_potionNum=7,
								abType_potionNum2nd=8,		abType_potionFull=9,	abType_potionsparkle=10,	abType_bonusShake=11,
								abType_magicUsed=12,		abType_welcomeSparkle=13,abType_openingSparkle=14,abType_ballScore=15,
								abType_bonusScore=16,		abType_stageIntro=17,		abType_ballBack=18,			abType_Completed=19,	
								abType_Failed=20,			abType_openingIn=21,	abType_openingOut=22,		abType_openingFadeIn=23,	
								abType_openingFadeOut=24,	abType_fadeOutIcon=25,	abType_gotamagic=26,		abType_timebonus=27,	
								abType_blinkIcon=28,		abType_magicScore=29,	abType_helpIn=30,			abType_helpOut=31,
								abType_inlineInfo=32,		abType_sparkleCongrat=33,abType_sparkleBuy=34;
				
	/**
	 * Set when a banner-type blob is added, including stageIntro, Completed and Failed. It is
	 * cleared only when a bonusAchived or stageIntro blob reaches frame 42.
	 */
	public static boolean activeBonusAchived;
	/**
	 * True from the moment a bonusShake blob is added until its reveal sequence ends and the
	 * chosen bonus is marked live.
	 */
	public static boolean activeBonusIn;
	/**
	 * Capacity of the pool. When every slot is live, animBlob_add does nothing and returns -1.
	 */
	private static int animBlobSize=500;
	/**
	 * Slot fields are indexed by slot ID. For the moving types, X and Y hold positions in
	 * thousandths of a pixel. Some types store plain pixels or a counter in them instead, such as
	 * the bonus index for bonusShake or the remaining ticks and base score for timebonus.
	 */
	private static int[] animBlobX=new int[animBlobSize];
	private static int[] animBlobY=new int[animBlobSize];
	private static int[] animBlobType=new int[animBlobSize];
	private static int[] animBlobParam0=new int[animBlobSize];
	private static int[] animBlobParam1=new int[animBlobSize];
	private static int[] animBlobParam2=new int[animBlobSize];
	private static int[] animBlobParam3=new int[animBlobSize];
	private static int[] animBlobParam4=new int[animBlobSize];
	private static int[] animBlobCounter=new int[animBlobSize];
	/**
	 * A slot counts as in use only while this is true. Freeing a slot leaves its other fields as
	 * they are, and the next add overwrites them.
	 */
	private static boolean[] animBlobLive=new boolean[animBlobSize];
	
	/**
	 * Must run before the first add, and again to drop every running animation at once. It also
	 * clears both banner flags.
	 */
	public static void animBlob_init()
	{
		for (int i=0;i<animBlobSize;i++)
			animBlobLive[i]=false;
		activeBonusAchived=false;
		activeBonusIn=false;
	}
	
	/**
	 * Counts live slots with a full scan of all 500 entries.
	 */
	public static int getActiveBlobs()
	{
		int c=0;
		for (int i=0;i<animBlobSize;i++)
			if (animBlobLive[i])
				c++;
		
		return c;
	}
	
	/**
	 * Returns the lowest-indexed free slot, so slots freed earlier in a frame can be reused by
	 * spawns made later in that same frame.
	 */
	private static int animBlob_getfree()
	{
		int i;
		for (i=0;i<animBlobSize;i++)
		{
			if (!animBlobLive[i])
				break;
		}
		if (i==animBlobSize)
			i=-1;
		
		return i;
	}
	
	public static int animBlob_add(int x,int y,int type)
	{
		return animBlob_add(x,y,type,0);
	}
	
	/**
	 * value is interpreted per type: a bonus or info code, a sprite offset, a ball index or a
	 * direction flag. Several branches overwrite it with the cosine of a chosen angle, which then
	 * becomes param0 while the sine goes to param1. Returns the slot ID, or -1 when the pool is
	 * full.
	 */
	public static int animBlob_add(int x,int y,int type,int value)
	{
		// Fixed-point factor: moving positions are kept in thousandths of a pixel so that slow
		// speeds still add up between frames.
		int scale=1000;		
		int abID=animBlob_getfree();
		if (abID!=-1)
		{
			int param1=0;
			int param2=0;
			int param3=0;
			int param4=0;
			int angle;
			if (type==abType_welcomeSparkle) 
			{
				// Centers a sprite on the given pixel in thousandths. For example, x=10 with a
				// sprite width of 8 gives 10*1000+500-4*1000 = 6500.
				x=(x*scale)+(scale/2)-(GyLConst.spriteWidth[313]/2)*scale;		
				y=(y*scale)+(scale/2)-(GyLConst.spriteHeight[313]/2)*scale;
				param2=GyLPreferences.baseSpeed;
				param3=mathStuff.randomRange(1000);
			}
			else if (type==abType_sparkleOutOf) 
			{
				x=(x*scale)+(scale/2)-(GyLConst.spriteWidth[313]/2)*scale;		
				y=(y*scale)+(scale/2)-(GyLConst.spriteHeight[313]/2)*scale;
				angle=mathStuff.randomRange(360);
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				param2=GyLPreferences.baseSpeed*8;
			} 
			else if (type==abType_sparkle || type==abType_openingSparkle)
			{
				x=(x*scale)+(scale/2)-(GyLConst.spriteWidth[313]/2)*scale;
				y=(y*scale)+(scale/2)-(GyLConst.spriteHeight[313]/2)*scale;
				angle=mathStuff.randomRange(360);
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				if (type==abType_openingSparkle) 
					param2=GyLPreferences.baseSpeed*4;
				else
					param2=GyLPreferences.baseSpeed*5;
				param3=mathStuff.randomRange(scale);
			}
			else if (type==abType_potionsparkle || type==abType_sparkleCongrat || type==abType_sparkleBuy)
			{
				x=(x*scale)+(scale/2)-(GyLConst.spriteWidth[313]/2)*scale;
				y=(y*scale)+(scale/2)-(GyLConst.spriteHeight[313]/2)*scale;
				angle=mathStuff.randomRange(360);
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				param2=GyLPreferences.baseSpeed*4;
			}
			else if (type==abType_bornBall)
			{
				// Only half a pixel in thousandths is added here, so for this type the caller's x
				// and y are kept in the units given.
				x+=scale/2;
				y+=scale/2;
			}
			else if (type==abType_ballSparkle)
			{
				// The position is already in thousandths here. The first matching edge snaps the
				// sparkle to it and turns a random 0–89° offset into a 90° fan aimed away from
				// that edge: left 315–44°, right 135–224°, top 45–134°, bottom 225–314°. Left and
				// right are tested first, so they win at corners. Away from every edge the angle
				// stays at 0–89°.
				angle=mathStuff.randomRange(90);
				
				if (x<=GyLPreferences.ball_radius)
				{
					x=0;
					angle+=315;
					angle=angle%360;
				} 
				else if (x+GyLPreferences.ball_radius>=GyLPreferences.width*scale)
				{
					x=GyLPreferences.width*scale;
					angle+=135;
					angle=angle%360;
				}
				else if (y<=GyLPreferences.ball_radius)
				{
					y=0;
					angle+=45;
					angle=angle%360;
				} 
				else if (y+GyLPreferences.ball_radius>=GyLPreferences.height*scale)
				{
					y=GyLPreferences.height*scale;
					angle+=225;
					angle=angle%360;
				}
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				param2=mathStuff.randomRange(GyLPreferences.baseSpeed*2,GyLPreferences.baseSpeed*8);
				param3=mathStuff.randomRange(scale);
			} 
			else if (type==abType_potionFull)
			{
				// Gives a random launch angle between 235° and 304°. The caller's value is kept in
				// param4 and later picks sprite param4+381.
				angle=mathStuff.randomRange(70);
				angle=(angle+235)%360;
				x=(x*scale)+(scale/2)-(GyLConst.spriteWidth[375]/2)*scale;		
				y=(y*scale)+(scale/2)-(GyLConst.spriteHeight[375]/2)*scale+(GyLConst.spriteHeight[339]/2)*scale;
				param4=value;
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				param2=mathStuff.randomRange((GyLPreferences.baseSpeed*10),(GyLPreferences.baseSpeed*16));
			}
			else if (type==abType_magicUsed)
			{
				x=(x*scale)+(scale/2);
				y=(y*scale)+(scale/2);
				// value picks which half of the circle is used. With value 0 the angle is 280–439
				// before the modulo, which wraps to 280°–79°. With value 1 it is 100°–259°.
				angle=(value*180+(mathStuff.randomRange(160)+10+270))%360;
				param3=mathStuff.randomRange(2)+12;
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				param2=mathStuff.randomRange(GyLPreferences.baseSpeed*4,GyLPreferences.baseSpeed*10);
			}
			else if (type==abType_ballScore || type==abType_bonusScore || type==abType_magicScore)
			{
				angle=270;
				if (type==abType_magicScore)
				{
					// Below 6 the score flies toward 225°, otherwise toward 315°. value is then
					// forced to 11, so the sprite drawn is 11+435-1 = 445.
					if (value<6)
						angle=225;
					else
						angle=315;
					value=11;
				}
				// Sprite index value+435-1 is both the size used for centering and, through param3
				// = value-1, the sprite drawn later as param3+435.
				x-=(GyLConst.spriteWidth[value+435-1]/2)*scale;		
				y-=(GyLConst.spriteHeight[value+435-1]/2)*scale;
				param3=value-1;
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				if (type==abType_bonusScore || type==abType_magicScore)
					param2=GyLPreferences.baseSpeed*10;
				else
					param2=GyLPreferences.baseSpeed;
			}
			else if (type==abType_ballExplosion)
			{
				x-=(GyLConst.spriteWidth[375]/2)*scale;		
				y-=(GyLConst.spriteHeight[375]/2)*scale;
				angle=mathStuff.randomRange(360);
				param3=value;
				value=GyLConst.cos[angle];
				param1=GyLConst.sin[angle];
				param2=mathStuff.randomRange(GyLPreferences.baseSpeed*4,GyLPreferences.baseSpeed*10);
			} 	
			else if (type==abType_bonusShake)
			{
				// The counter is set here because the common block below skips resetting it for
				// this type. When exactly one magic is enabled and not yet live, the blob starts
				// at frame 48, skipping the cycling phase and going straight to the reveal.
				activeBonusIn=true;
				int count=0;
				for (int i=0;i<12;i++)
					if (unitMap.magics[i] && !gamePlay.bonusLive[i])
						count++;
				animBlobCounter[abID]=(count==1 ? 48 : 0);
			}
			else if (type==abType_bonusAchived)
			{	
				activeBonusAchived=true;
				// Codes below 1000 are bonus IDs that index the bonus strings and sounds. Codes of
				// 1000 and above are info messages, offset by 1000.
				if (value<1000)
				{								
					customGrapher.bonusMaker(GyLCommon._s(R.string.bonus00+value));
					GyLCommon.playFX(value+GameConstants.fx_bonus); 
				} else 
				{
					customGrapher.bonusMaker(GyLCommon._s(R.string.inline_info00+value-1000));
					GyLCommon.playFX(value+GameConstants.fx_60secleft-1000);
				}				
			} 
			else if (type==abType_gotamagic)
			{
				activeBonusAchived=true;				
				// No value check is made here, and since value is stored unchanged, the score step
				// at frame 19 applies to it only if it is below 1000.
				customGrapher.bonusMaker(" "+GyLCommon._s(R.string.inline_info04),value+178+100-1000);
				GyLCommon.playFX(GameConstants.fx_yougotamagic);
				// shown as a bonus banner
				type=abType_bonusAchived;
			}
			else if (type==abType_inlineInfo)
			{
				activeBonusAchived=true;
				switch (value)
				{
					case 1003:							
						customGrapher.bonusMaker(GyLCommon._s(R.string.inline_info03));
						GyLCommon.playFX(GameConstants.fx_highscore);
						break;
					case 1005:							
						customGrapher.bonusMaker(GyLCommon._s(R.string.inline_info05));
						GyLCommon.playFX(GameConstants.fx_showtime);
						break;
					case 1006:							
						customGrapher.bonusMaker(GyLCommon._s(R.string.inline_info06));
						GyLCommon.playFX(GameConstants.fx_savepoint);
						break;
					case 1007:
						customGrapher.bonusMaker(gamePlay.getEndlessState(true)+GyLCommon._s(R.string.inline_info07));
						break;
					default:
						break;
				}
				// shown as a bonus banner
				type=abType_bonusAchived;
			}
			else if (type==abType_stageIntro)
			{
				// Uses the adventure stage label in adventure mode, and the challenge label for
				// any other mode.
				customGrapher.bonusMaker(gamePlay.gameMode==GameConstants.gm_Adventure ? GyLCommon._s(R.string.STAGE)+" "+gamePlay.stage : GyLCommon._s(R.string.CHALLENGE)+" "+gamePlay.stage);				
				activeBonusAchived=true;
				GyLCommon.playFX(GameConstants.fx_letsbegin);
			}
			else if (type==abType_Completed)
			{
				customGrapher.bonusMaker(GyLCommon._s(R.string.COMPLETED));
				activeBonusAchived=true;
				GyLCommon.playFX(GameConstants.fx_completed);
			}
			else if (type==abType_Failed)
			{
				customGrapher.bonusMaker(GyLCommon._s(R.string.FAILED));
				activeBonusAchived=true;
				GyLCommon.playFX(GameConstants.fx_failed);
			}
			else if (type==abType_fadeOutIcon)
			{
				// Full opacity is held for param1 frames before the 16-step fade starts.
				param1=10;
			}
			else if (type==abType_blinkIcon)
			{
				// Defaults to 10 frames in total, with visibility toggling every 4 frames.
				// animBlob_postSetter can override both values.
				param1=10;
				param2=4;
			}

			animBlobX[abID]=x;
			animBlobY[abID]=y;
			animBlobType[abID]=type;
			animBlobParam0[abID]=value;
			animBlobParam1[abID]=param1;
			animBlobParam2[abID]=param2;
			animBlobParam3[abID]=param3;
			animBlobParam4[abID]=param4;
			// Keeps the start frame chosen in the bonusShake branch.
			if (type!=abType_bonusShake)
				animBlobCounter[abID]=0;
			animBlobLive[abID]=true;
		}
		return abID;
	}

	/**
	 * Overwrites param1–param4 after creation. abID must be a slot returned by animBlob_add and
	 * not -1, because -1 is outside the arrays. param0 is left unchanged.
	 */
	public static void animBlob_postSetter(int abID, int param1, int param2, int param3, int param4)
	{
		animBlobParam1[abID]=param1;
		animBlobParam2[abID]=param2;
		animBlobParam3[abID]=param3;
		animBlobParam4[abID]=param4; 		
	}
	
	/**
	 * Frees a slot immediately. If the slot is reused in the same frame, its old data is
	 * overwritten by the new add.
	 */
	public static void animBlob_del(int abID)
	{
		animBlobLive[abID]=false;		
	}
	
	/**
	 * Linear scan. Returns true if at least one live slot has the given type.
	 */
	public static boolean animIsActive(int type)
	{
		for (int i=0;i<animBlobSize;i++)
			if (animBlobLive[i] && animBlobType[i]==type)
				return true;
		
		return false;
	}
	
	/**
	 * Advances every live slot by one frame in slot order. Blobs added during the loop into higher
	 * slots are also processed in this same pass, while those placed into lower slots first run
	 * next frame.
	 */
	public static void animBlob_prepare()
	{
		int s;
		for (int i=0;i<animBlobSize;i++)
		{
			if (animBlobLive[i])
			{
				switch (animBlobType[i])
				{
					case abType_sparkle:
					case abType_ballSparkle:						
					case abType_sparkleOutOf:
					case abType_potionsparkle:
					case abType_sparkleCongrat:
					case abType_sparkleBuy:	
						// Velocity is the direction pair from the sin/cos tables times the speed
						// in param2, divided by 1000.
						animBlobX[i]+=animBlobParam0[i]*animBlobParam2[i]/1000;
						animBlobY[i]+=animBlobParam1[i]*animBlobParam2[i]/1000;
						// Speed decays by 3% plus a tenth of baseSpeed each frame and is clamped
						// at zero. For example, with baseSpeed 10, a speed of 50 becomes
						// round(48.5-1) = 48.
						animBlobParam2[i]=Math.round(animBlobParam2[i]*0.97f-(GyLPreferences.baseSpeed/10f));
						animBlobParam2[i]=(animBlobParam2[i]<0 ? 0 : animBlobParam2[i]);
						animBlobParam3[i]++;							
						// Picks the sprite offset from 313. Plain sparkles blink through
						// blinkPhases, starting from their random param3, plus param4*3, which is
						// 0 unless set afterward. potionsparkle uses 2, sparkleOutOf uses 4, and
						// the others use 3.
						s=(animBlobType[i]==abType_sparkle ? (animBlobParam4[i]*3)+GyLConst.blinkPhases[animBlobParam3[i]%6] :(animBlobType[i]==abType_potionsparkle ? 2 : (animBlobType[i]==abType_sparkleOutOf ? 4 : 3)));
						if (animBlobType[i]==abType_sparkleCongrat)
							gameCongrat.blobLayers.add(mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),315,(animBlobCounter[i]<5 ? GameConstants.noalpha : GyLConst.fadePhases[animBlobCounter[i]-5]));
						else if (animBlobType[i]==abType_sparkleBuy)
							gameShop.blobLayers.add(mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),315,(animBlobCounter[i]<5 ? GameConstants.noalpha : GyLConst.fadePhases[animBlobCounter[i]-5]));
						else
							gamePlay.setBlobAnim(s+313,mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),GameConstants.layTop,(animBlobCounter[i]<5 ? GameConstants.noalpha : GyLConst.fadePhases[animBlobCounter[i]-5]));
						// All six types live exactly 30 frames: full opacity for frames 0–4, then
						// fadePhases[0..24] for frames 5–29.
						animBlobCounter[i]++;
						if (animBlobCounter[i]==30)
							animBlobLive[i]=false;
						 
						break;
					case abType_openingSparkle:
						animBlobX[i]+=animBlobParam0[i]*animBlobParam2[i]/1000;
						animBlobY[i]+=animBlobParam1[i]*animBlobParam2[i]/1000;
						// Unlike the other sparkles, this one speeds up by 0.5% per frame instead
						// of slowing down.
						animBlobParam2[i]=Math.round(animBlobParam2[i]*1.005f);
						animBlobParam2[i]=(animBlobParam2[i]<0 ? 0 : animBlobParam2[i]);
						animBlobParam3[i]++;
						// Fades in for 15 frames, holds at alpha96 until frame 35, then fades out until
						// frame 60. Leaving the top, bottom or right edge ends it early.
						gameMenu.blobLayers.add(mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),315,(animBlobCounter[i]<15 ? GyLConst.fadePhases[24-animBlobCounter[i]] : (animBlobCounter[i]<35 ? GameConstants.alpha96 : GyLConst.fadePhases[animBlobCounter[i]-35])));
						animBlobCounter[i]++;
						if (animBlobCounter[i]==60)
							animBlobLive[i]=false;
						if (mathStuff.px(animBlobY[i])<0 || mathStuff.px(animBlobY[i])>GyLPreferences.height || mathStuff.px(animBlobX[i])>GyLPreferences.width)
							animBlobLive[i]=false;
						break;
					case abType_ballExplosion: 
					case abType_magicUsed:
						// After frame 5, gravity builds up in param4 by 1.5×baseSpeed per frame
						// and is added to the vertical step. The blob ends only after it falls
						// below the screen.
						if (animBlobCounter[i]>5)
							animBlobParam4[i]+=GyLPreferences.baseSpeed+GyLPreferences.baseSpeed/2;
						animBlobX[i]+=animBlobParam0[i]*animBlobParam2[i]/1000;
						animBlobY[i]+=animBlobParam1[i]*animBlobParam2[i]/1000+animBlobParam4[i];
						animBlobParam2[i]=Math.round(animBlobParam2[i]*0.97f-(GyLPreferences.baseSpeed/10f));
						animBlobParam2[i]=(animBlobParam2[i]<0 ? 0 : animBlobParam2[i]);
						gamePlay.setBlobAnim(animBlobParam3[i]+375,mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),GameConstants.layTop);		
						animBlobCounter[i]++;
						if (mathStuff.px(animBlobY[i])>GyLPreferences.height)
							animBlobLive[i]=false;
						break;
					case abType_ballScore:
					case abType_bonusScore:
					case abType_magicScore:
						if (animBlobCounter[i]>5)
							animBlobParam4[i]+=GyLPreferences.baseSpeed+GyLPreferences.baseSpeed/2;
						animBlobX[i]+=animBlobParam0[i]*animBlobParam2[i]/1000;
						animBlobY[i]+=animBlobParam1[i]*animBlobParam2[i]/1000+animBlobParam4[i];
						// Score blobs slow by a flat 3% per frame without the baseSpeed term, so
						// they drift longer before gravity carries them down.
						animBlobParam2[i]=Math.round(animBlobParam2[i]*0.97f);
						animBlobParam2[i]=(animBlobParam2[i]<0 ? 0 : animBlobParam2[i]);
						gamePlay.setBlobAnim(animBlobParam3[i]+435,mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),GameConstants.layTopMost);
						animBlobCounter[i]++;
						if (mathStuff.px(animBlobY[i])>GyLPreferences.height)
							animBlobLive[i]=false;
						break;
					case abType_stageIntro:
					case abType_bonusAchived:
						// Frames 0–20 ease the banner toward mid-screen and frames 21–41 ease it
						// away. The blob ends at 42 and clears activeBonusAchived.
						if (animBlobCounter[i]<21)
							s=(int)mathStuff.expoeaseOut(animBlobCounter[i],0-GyLConst.spriteHeight[275],GyLPreferences.height/2,20f);
						else
							s=(int)mathStuff.expoeaseIn(animBlobCounter[i]-21,GyLPreferences.height/2-GyLConst.spriteHeight[275],GyLPreferences.height/2+GyLConst.spriteHeight[275],20f);
						// At frame 19, real bonus codes (below 1000) add their score and spawn a
						// bonusScore blob. Passing bonus_blob-435+1 makes animBlob_add draw
						// exactly sprite bonus_blob.
						if (animBlobParam0[i]<1000 && animBlobCounter[i]==19 && animBlobType[i]!=abType_stageIntro)
						{ 
							gamePlay.legScore+=unitBonus.bonus_score[animBlobParam0[i]];
							animBlob_add((GyLPreferences.width/2)*1000,(GyLPreferences.height/2)*1000,abType_bonusScore,unitBonus.bonus_blob[animBlobParam0[i]]-435+1);
							GyLCommon.playFX(GameConstants.fx_score); 
						}
						gamePlay.setBlobAnim(275,(GyLPreferences.width-GyLConst.spriteWidth[275])/2,s,GameConstants.layTopMost);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==42)
						{
							animBlobLive[i]=false;
							activeBonusAchived=false;
						}
						break;
					case abType_Failed:
					case abType_Completed:
						// The counter is capped at 20 for the easing, so after arriving the banner
						// stays at its final position.
						s=(int)mathStuff.expoeaseOut((animBlobCounter[i]>20) ? 20 : animBlobCounter[i],-GyLConst.spriteHeight[275],GyLPreferences.height/2,20f);
						gamePlay.setBlobAnim(275,(GyLPreferences.width-GyLConst.spriteWidth[275])/2,s,GameConstants.layTopMost);
						animBlobCounter[i]++;
						// The counter passes 46 only once, so the stage-end and mini-shop calls
						// run a single time.
						if (animBlobCounter[i]==46)
						{							
							if (animBlobType[i]==abType_Completed)
								customGrapher.completedStage();
							else
							{
								customGrapher.failedStage();
								gamePlay.nextStage=true;
							}
							customGrapher.miniShopOut(Math.round(GyLConst.spriteWidth[418]*2.65f),GyLPreferences.height/2,0,true);
							gamePlay.minishop_is_out=true;
						}
						break;
					case abType_potionNum:
						s=(int)mathStuff.easeOut(animBlobCounter[i],animBlobY[i],-GyLConst.spriteHeight[303],14);						
						// Slides up over 15 frames while its last parameter counts down from 15.
						// potionNum2nd, the next case, counts its own up from 1, so adding both
						// gives a crossfade between two numbers.
						gamePlay.setBlobAnim(animBlobParam0[i]+303,animBlobX[i],s,GameConstants.layTopMost,15-animBlobCounter[i]);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==15)
							animBlobLive[i]=false;
						break;
					case abType_potionNum2nd:							
						s=(int)mathStuff.easeOut(animBlobCounter[i],animBlobY[i]+GyLConst.spriteHeight[303],-GyLConst.spriteHeight[303],14);						
						gamePlay.setBlobAnim(animBlobParam0[i]+303,animBlobX[i],s,GameConstants.layTopMost,animBlobCounter[i]+1);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==15)
							animBlobLive[i]=false;
						break;
					case abType_ballBack:
						// For frames 0–14 the sprite holds at offset 11 while fading in through
						// fadePhases[24..10]. At frame 15 the ball is removed and offsets 11..0
						// play at fadePhases[0]. For example, frame 20 draws 363+6.
						s=(animBlobCounter[i]<15 ? 11 : 11-(animBlobCounter[i]-15));
						int fadeIndex=(animBlobCounter[i]<15 ? 24-animBlobCounter[i] : 0);
						int backX=-GyLConst.spriteWidth[363+s]/2*1000;
						int backY=-GyLConst.spriteHeight[363+s]/2*1000;
						if (animBlobCounter[i]==15)
							gamePlay.balls[animBlobParam0[i]].live=false;
						gamePlay.setBlobAnim(363+s,mathStuff.px(animBlobX[i]+backX),mathStuff.px(animBlobY[i]+backY),GameConstants.layBallTop,GyLConst.fadePhases[fadeIndex]);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==27)
						{
							animBlobLive[i]=false;
							// The spawn calls multiply by scale again, so the stored position is
							// converted back to pixels first, and read before a sparkle can take
							// this freed slot.
							int sparkX=mathStuff.px(animBlobX[i]);
							int sparkY=mathStuff.px(animBlobY[i]);
							animBlob_add(sparkX,sparkY,abType_sparkle);
							animBlob_add(sparkX,sparkY,abType_sparkle);
							animBlob_add(sparkX,sparkY,abType_sparkle);
							animBlob_add(sparkX,sparkY,abType_sparkle);
						}
						break;
					case abType_bornBall: 
						// The sprite offset climbs from 0 to 11 and then holds. The fade uses
						// fadePhases[counter-2] from frame 2, up to index 24 at frame 26.
						s=(animBlobCounter[i]>11 ? 11 : animBlobCounter[i]);
						int bornOffsetX=-GyLConst.spriteWidth[363+s]/2*1000;
						int bornOffsetY=-GyLConst.spriteHeight[363+s]/2*1000;
						gamePlay.setBlobAnim(363+s,mathStuff.px(animBlobX[i]+bornOffsetX),mathStuff.px(animBlobY[i]+bornOffsetY),GameConstants.layBallTop,(animBlobCounter[i]<2 ? GameConstants.noalpha : GyLConst.fadePhases[animBlobCounter[i]-2]));
						// The ball is created at frame 11, mid-animation. Its index is kept in
						// param3 so it can be switched to ballMove when the blob ends at frame 27.
						if (animBlobCounter[i]==11)
							animBlobParam3[i]=gamePlay.newBall(animBlobX[i],animBlobY[i],animBlobParam0[i]);
						if (animBlobCounter[i]==11)
							GyLCommon.playFX(GameConstants.fx_pop);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==27)
						{
							animBlobLive[i]=false;
							gamePlay.balls[animBlobParam3[i]].state=GameConstants.ballMove;
						}
						break;
					case abType_bonusIn:
						if (animBlobCounter[i]<21)
							s=(int)mathStuff.expoeaseOut(animBlobCounter[i],GyLPreferences.height,-GyLPreferences.height/2,20f);
						else
							s=(int)mathStuff.expoeaseIn(animBlobCounter[i]-21,GyLPreferences.height/2,-GyLPreferences.height/2-GyLConst.spriteHeight[390],20f);
						gamePlay.setBlobAnim(390,(GyLPreferences.width-GyLConst.spriteWidth[390])/2,s,GameConstants.layTopMost);						
						animBlobCounter[i]++;
						if (animBlobCounter[i]==42)
						{
							animBlobLive[i]=false;
						}
						break;
	
					case abType_bonusShake:
						// From frame 48 on, the bonus chosen in X is queued as code 1004 plus its
						// index offset by 1000.
						if (animBlobCounter[i]==0)
							GyLCommon.playFX(GameConstants.fx_sorsolas);
						if (animBlobCounter[i]==48)
							unitBonus.push_queue_custom(1004,animBlobX[i]+1000);
						if (animBlobCounter[i]<48)
						{
							s=-1;
							for (int k=0;k<12;k++)
							{
								// Searches from the cursor in Y for the next magic that is enabled
								// and not yet live, wrapping at 12. If none qualifies, s ends on
								// the last index checked.
								s=(animBlobY[i]+k)%12;
								if (unitMap.magics[s] && !gamePlay.bonusLive[s])
									break;
							}
						}
						else
						{
							// Frames 48–59 blink the chosen bonus every two frames. Frames 60–71
							// blink it every frame and spray two sparkles at its button. Frame 72
							// makes it live and clears activeBonusIn.
							if (animBlobCounter[i]<60)
							{
								if ((animBlobCounter[i]/2)%2==0)
									s=-1;
								else s=animBlobX[i];
							}
							else if (animBlobCounter[i]<48+12+12)
							{
								if (animBlobCounter[i]%2==0)
									s=-1;
								else s=animBlobX[i];
								int buttonCenterX=GyLPreferences.zbuttonsX[animBlobX[i]]+GyLConst.spriteWidth[278+animBlobX[i]]/2;
								int buttonCenterY=GyLPreferences.zbuttonsY[animBlobX[i]]+GyLConst.spriteHeight[278+animBlobX[i]]/2;
								animBlob_add(buttonCenterX,buttonCenterY,abType_sparkle);
								animBlob_add(buttonCenterX,buttonCenterY,abType_sparkle);
							}
							else
							{
								s=-1;
								animBlobLive[i]=false;
								gamePlay.bonusLive[animBlobX[i]]=true;
								activeBonusIn=false;
							}
						}
						gamePlay.highlightBonus=s;
						animBlobY[i]=s;
						// Y becomes the highlighted index plus one, so the next frame's search
						// begins just after the current highlight and the highlight cycles through
						// the qualifying magics.
						animBlobY[i]++;
						animBlobCounter[i]++;							
						break;
					case abType_welcomeSparkle:
						// Falls with a speed that grows by ball_dist2/5 each frame. Position is in
						// thousandths, and the blob ends once it is below the screen.
						animBlobY[i]+=animBlobParam2[i];
						animBlobParam2[i]+=GyLPreferences.ball_dist2/5;
						animBlobParam3[i]++;
						gamePlay.setBlobAnim(GyLConst.blinkPhases[animBlobParam3[i]%6]+313,mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),GameConstants.layBallTop);
						animBlobCounter[i]++;
						if (mathStuff.px(animBlobY[i])>GyLPreferences.height)
							animBlobLive[i]=false;
						break;
					case abType_openingIn:
						// X and Y are screen pixels here. The sprite slides one sprite width into
						// place while fadeConv[0..15] ramps its alpha. The blob ends at 16, when
						// param1 may trigger a menu transition.
						gameMenu.blobLayers.add((int)mathStuff.expoeaseOut(animBlobCounter[i],animBlobX[i]-GyLConst.spriteWidth[animBlobParam0[i]],GyLConst.spriteWidth[animBlobParam0[i]],15),animBlobY[i],animBlobParam0[i],GyLConst.fadeConv[animBlobCounter[i]]);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==16)
						{
							animBlobLive[i]=false;
							// param1 1 brings in the game-mode buttons. param1 3 brings in the
							// new-or-continue choice with param2 as its argument.
							if (animBlobParam1[i]==1)
								gameMenu.gameModesIn();
							else if (animBlobParam1[i]==3)
							{								
								gameMenu.neworcontIn(animBlobParam2[i]);
							}
						}
						break;
					case abType_openingOut:
						gameMenu.blobLayers.add((int)mathStuff.expoeaseIn(animBlobCounter[i],animBlobX[i],-GyLConst.spriteWidth[animBlobParam0[i]],15),animBlobY[i],animBlobParam0[i],GyLConst.fadeConv[15-animBlobCounter[i]]);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==16)
						{
							animBlobLive[i]=false;
							if (animBlobParam1[i]==2)
								gameMenu.gameModesOut();
						}
						break;
					case abType_openingFadeIn:
						gameMenu.blobLayers.add(animBlobX[i],animBlobY[i],animBlobParam0[i],GyLConst.fadeConv[animBlobCounter[i]]);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==16)
						{
							animBlobLive[i]=false;
							if (animBlobParam1[i]==1)
								gameMenu.gameModesIn();
						}
						break;
					case abType_openingFadeOut:
						gameMenu.blobLayers.add(animBlobX[i],animBlobY[i],animBlobParam0[i],GyLConst.fadeConv[15-animBlobCounter[i]]);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==16)
							animBlobLive[i]=false;
						break;
					case abType_fadeOutIcon:
						// Full opacity for param1 frames, then fadeConv[15] down to fadeConv[0].
						// With the default 10, the blob ends when the counter reaches 26.
						gamePlay.setBlobAnim(animBlobParam0[i],animBlobX[i],animBlobY[i],GameConstants.layTopMost,(animBlobCounter[i]<animBlobParam1[i] ? GameConstants.noalpha : GyLConst.fadeConv[15-(animBlobCounter[i]-animBlobParam1[i])]));
						animBlobCounter[i]++;
						if (animBlobCounter[i]-animBlobParam1[i]==16)
							animBlobLive[i]=false;
						break;
					case abType_timebonus:							
						// X holds the remaining game ticks and Y the base score. pjperc is the
						// remaining time as a percentage of maxGameTick. For example, 300 of 1000
						// ticks gives 30.
						float pjperc=(float)animBlobX[i]/gamePlay.maxGameTick*100;
						if (animBlobCounter[i]==0)
						{
							if (Math.round(pjperc)==0)
								scoreStore.setAchievementValue(13,1);
							if (pjperc>50)
								scoreStore.setAchievementValue(14,1);
						}
						// Counts down one percent per frame. With 30% left, frames 0–29 lower the
						// tick display, and the pending score rises by 1% of the base per frame.
						if (animBlobCounter[i]<Math.round(pjperc) && !gamePlay.wannanextStage)
						{ 
							customGrapher.timeBonusMaker(animBlobCounter[i]);
							gamePlay.valueGameTick=Math.round(animBlobX[i]-(gamePlay.maxGameTick/100f)*animBlobCounter[i]);
							gamePlay.valueGameTick=(gamePlay.valueGameTick<0 ? 0 : gamePlay.valueGameTick);
							GyLCommon.playFX(GameConstants.fx_robbanas,125L);
							if (Math.round(pjperc)!=0)
								gamePlay.legScore=Math.round(animBlobY[i]+((float)animBlobY[i]/100)*animBlobCounter[i]);
						}
						else if (!gamePlay.nextStage)
						{
							customGrapher.timeBonusMaker(Math.round(pjperc));
							gamePlay.valueGameTick=0;
							// Applied once, because nextStage is set right after. With base 1000
							// and 30% left, the total added is 1000+0.3*1000 = 1300.
							gamePlay.score+=Math.round(animBlobY[i]+((float)animBlobX[i]/gamePlay.maxGameTick)*animBlobY[i]);
							gamePlay.nextStage=true;
							gamePlay.legScore=0;
							gamePlay.sendScoreToOpenFeint(gamePlay.score, true);
						}
						s=GyLPreferences.height/5*3;
						gamePlay.setBlobAnim(276,(GyLPreferences.width+customGrapher.timebonusWidth)/2,s+Math.round(29f*GyLPreferences.scale/10f),GameConstants.layTopMost);
						animBlobCounter[i]++;
						break;
					case abType_blinkIcon:
						// Visible while (counter/param2) is even. With the defaults 4 and 10, the
						// icon shows on frames 0–3 and 8–9.
						if ((animBlobCounter[i]/animBlobParam2[i])%2==0)
							gamePlay.setBlobAnim(animBlobParam0[i],animBlobX[i],animBlobY[i],GameConstants.layTopMost);
						
						animBlobCounter[i]++;
						if (animBlobCounter[i]==animBlobParam1[i])
							animBlobLive[i]=false;
						break;	
					case abType_potionFull:
						// Gravity in param3 grows by baseSpeed/2 every frame after the first. A
						// potionsparkle is spawned every 6th frame, starting at frame 0.
						if (animBlobCounter[i]>0)
							animBlobParam3[i]+=GyLPreferences.baseSpeed/2;
						animBlobX[i]+=animBlobParam0[i]*animBlobParam2[i]/1000;
						animBlobY[i]+=animBlobParam1[i]*animBlobParam2[i]/1000+animBlobParam3[i];
						animBlobParam2[i]=Math.round(animBlobParam2[i]*0.97f-(GyLPreferences.baseSpeed/10f));
						animBlobParam2[i]=(animBlobParam2[i]<0 ? 0 : animBlobParam2[i]);
						gamePlay.setBlobAnim(animBlobParam4[i]+381,mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),GameConstants.layTopMost);
						if (animBlobCounter[i]%6==0)
							animBlob_add(mathStuff.px(animBlobX[i]),mathStuff.px(animBlobY[i]),abType_potionsparkle);
						animBlobCounter[i]++;
						// The frame-15 minimum keeps a start below the screen edge from ending the
						// blob immediately.
						if (mathStuff.px(animBlobY[i])>GyLPreferences.height && animBlobCounter[i]>15)
							animBlobLive[i]=false;
						break;
					case abType_helpIn: 
						// X is the page-turn direction. It scales the width passed to easeOut over
						// 15 steps, and the page is prepared on the first frame.
						s=(int)mathStuff.easeOut(animBlobCounter[i],-1*animBlobX[i]*GyLPreferences.width,animBlobX[i]*GyLPreferences.width,15);
						if (animBlobCounter[i]==0)
							gameHelp.preparePage(gameHelp.page);
						gameHelp.blobLayers.add(s,0,270,GyLConst.fadeConv[animBlobCounter[i]]);
						animBlobCounter[i]++;
						if (animBlobCounter[i]==16)
						{
							animBlobLive[i]=false;
							gameHelp.turning=false;
						}
						break;
					case abType_helpOut:
						s=(int)mathStuff.easeIn(animBlobCounter[i],0f,animBlobX[i]*GyLPreferences.width,15);
						gameHelp.blobLayers.add(s,0,270,GyLConst.fadeConv[15-animBlobCounter[i]]);
						animBlobCounter[i]++;
						// The counter steps by two here, so it reaches 16 after 8 frames. Any
						// other start value would skip past 16.
						animBlobCounter[i]++;
						if (animBlobCounter[i]==16)
						{	
							animBlobLive[i]=false;
							// Runs after the slot is freed, so the new helpIn often lands in this
							// same slot. X is read before the add and is passed on unchanged.
							animBlob_add(animBlobX[i],0,abType_helpIn);
						}
						break;
					default:
						break;
				}
			}
		}
		
	}
	
}
