package com.cytaro.pyxidis;

import syderia.mathStuff;

/**
 * Bonus rules of a stroke and the notice queue of a stage. Ids 0..12 are bonuses (long, super,
 * ultra chain, stardust, duplex, triplex, rainbow, elixir, charm, miracle, black magic, trinity,
 * poker); 1000 and above are notices. pathY 1 on a bonus entry promises a magic.
 */
public final class unitBonus {

	public static final recPath queue = new recPath();
	public static int queue_pointer = 0;

	// paid at banner frame 19; bonus_blob[id] is the sprite showing bonus_score[id]
	public static final int[] bonus_score = {10, 15, 20, 25, 10, 15, 25, 10, 15, 25, 20, 15, 20};
	public static final int[] bonus_blob = {444, 445, 446, 447, 444, 445, 447, 444, 445, 447, 446, 445, 446};

	// round state: balls per colour, potion filled, balls after the fill
	private static int[] cnt = new int[6];
	private static boolean[] full = new boolean[6];
	private static int[] after = new int[6];
	private static int streakColor = -1, streakLen = 0;
	private static int bonusPending = 0;
	private static int shakedMagic = -1;

	public static void init() {
		queue.clear();
		queue_pointer = 0;
		bonusPending = 0;
		shakedMagic = -1;
		streakColor = -1;
		streakLen = 0;
		round_init();
	}

	public static void round_init() {
		for (int i = 0; i < 6; i++) {
			cnt[i] = 0;
			full[i] = false;
			after[i] = 0;
		}
	}

	public static void round_update(int color) {
		if (color < 0 || color > 5)
			return;
		cnt[color]++;
		if (full[color])
			after[color]++;
	}

	public static void round_fullpotion(int color) {
		if (color < 0 || color > 5)
			return;
		full[color] = true;
	}

	/**
	 * Awards each bonus at most once per round, in id order. Only the highest chain tier counts.
	 * Trinity and poker follow a streak of single-colour rounds of one colour (chains of 3 or
	 * more); a round of two or more colours breaks it, and poker restarts it.
	 */
	public static void round_end() {
		int ballTotal = 0, colorCount = 0, maxChain = 0, fullCount = 0, lastColor = -1, i;
		boolean charm = false, done = true, live = false;

		for (i = 0; i < 6; i++) {
			ballTotal += cnt[i];
			if (cnt[i] > 0) {
				colorCount++;
				lastColor = i;
			}
			if (cnt[i] > maxChain)
				maxChain = cnt[i];
			if (full[i]) {
				fullCount++;
				if (after[i] == 0)
					charm = true;
			}
			if (gamePlay.potionValue[i] != gamePlay.potionMaxValue[i])
				done = false;
		}
		if (ballTotal == 0 || gamePlay.gameover)
			return;

		if (colorCount >= 2)
			streakLen = 0;
		else if (maxChain >= 3) {
			if (lastColor == streakColor)
				streakLen++;
			else {
				streakColor = lastColor;
				streakLen = 1;
			}
		}

		if (maxChain >= 12)
			award(2);
		else if (maxChain >= 9)
			award(1);
		else if (maxChain >= 6)
			award(0);
		for (i = 0; i < gamePlay.maxBallCount; i++)
			if (gamePlay.balls[i].live)
				live = true;
		if (ballTotal >= 3 && !live)
			award(3);
		if (colorCount == 2)
			award(4);
		else if (colorCount == 3)
			award(5);
		else if (colorCount >= 4)
			award(6);
		if (fullCount >= 1)
			award(7);
		if (charm)
			award(8);
		// the round finishes the stage inside the 15-second warning
		if (fullCount >= 1 && done && gamePlay.gameMode != GameConstants.gm_Endless && gamePlay.valueGameTick <= gamePlay.maxGameTick / 8)
			award(9);
		int act = 0;
		for (i = 0; i < 12; i++)
			if (gamePlay.bonusActivated[i])
				act++;
		if (maxChain >= 3 && act >= 2)
			award(10);
		if (streakLen == 3)
			award(11);
		else if (streakLen == 4) {
			award(12);
			streakLen = 0;
		}
	}

	/**
	 * A bonus promises a magic while eligible slots outnumber the magics already promised
	 * (pending lotteries, the running one and queued bonuses flagged 1).
	 */
	private static void award(int id) {
		int eligible = 0, promised = bonusPending + (motionMill.activeBonusIn ? 1 : 0), i;
		for (i = 0; i < 12; i++)
			if (unitMap.magics[i] && !gamePlay.bonusLive[i])
				eligible++;
		for (i = queue_pointer; i < queue.pathCount; i++)
			if (queue.pathX[i] < 1000 && queue.pathY[i] == 1)
				promised++;
		push_queue_custom(id, eligible > promised ? 1 : 0);
	}

	public static void push_queue_custom(int id) {
		push_queue_custom(id, 0);
	}

	/**
	 * Compacts the queue when nothing is pending, drops a notice (id 1000 and above) already
	 * pending or still on screen with the same value, and drops any push past capacity.
	 */
	public static void push_queue_custom(int id, int value) {
		// the frozen timer holds a value two frames: its notice may come again while shown
		if (id >= 1000 && motionMill.activeBonusAchived && queue_pointer > 0 && queue.pathX[queue_pointer - 1] == id && queue.pathY[queue_pointer - 1] == value)
			return;
		if (queue_pointer >= queue.pathCount) {
			queue.clear();
			queue_pointer = 0;
		}
		if (id >= 1000)
			for (int i = queue_pointer; i < queue.pathCount; i++)
				if (queue.pathX[i] == id && queue.pathY[i] == value)
					return;
		if (queue.pathCount == queue.pathX.length)
			return;
		queue.add(id, value);
	}

	public static boolean check_queue() {
		return queue_pointer < queue.pathCount;
	}

	/**
	 * The popped entry stays at queue_pointer - 1. A bonus flagged 1 queues one lottery.
	 */
	public static boolean pop_queue() {
		if (queue_pointer >= queue.pathCount)
			return false;
		queue_pointer++;
		if (queue.pathX[queue_pointer - 1] < 1000 && queue.pathY[queue_pointer - 1] == 1)
			bonusPending++;
		return true;
	}

	public static boolean check_queue_bonus() {
		return bonusPending > 0;
	}

	/**
	 * Draws one slot at random among the map's magics not yet live, or -1 if none is left.
	 */
	public static boolean pop_queue_bonus() {
		if (bonusPending <= 0)
			return false;
		bonusPending--;
		int count = 0, i;
		for (i = 0; i < 12; i++)
			if (unitMap.magics[i] && !gamePlay.bonusLive[i])
				count++;
		shakedMagic = -1;
		if (count > 0) {
			int r = mathStuff.randomRange(count);
			for (i = 0; i < 12; i++)
				if (unitMap.magics[i] && !gamePlay.bonusLive[i] && r-- == 0) {
					shakedMagic = i;
					break;
				}
		}
		return true;
	}

	public static int getshakedMagic() {
		return shakedMagic;
	}

}
