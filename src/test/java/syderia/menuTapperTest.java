/*
 * Registers buttons 7 and 8 and simulates taps as press, move and release. A button fires only
 * when both ends of the tap fall inside it and it is visible.
 */
package syderia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class menuTapperTest {

	@Before
	public void setUp() {
		menuTapper.init();
		// The tests treat these as 50x50 boxes at (100,100) and (300,100).
		menuTapper.add(7, 100, 100, 50, 50);
		menuTapper.add(8, 300, 100, 50, 50);
	}

	private static int tap(int downX, int downY, int upX, int upY) {
		menuTapper.updateMouseDown(downX, downY);
		menuTapper.updateMouse(upX, upY);
		menuTapper.updateMouseUp(upX, upY);
		return menuTapper.getFiredMenu();
	}

	@Test
	public void firesOnlyWhenPressAndReleaseFallInsideTheButton() {
		assertEquals(7, tap(110, 110, 140, 140));
		// The press is in button 7 but the release is in button 8, so neither fires.
		assertEquals(-1, tap(110, 110, 310, 110));
		assertEquals(-1, tap(10, 10, 110, 110));
	}

	@Test
	public void neverFiresAHiddenButton() {
		menuTapper.setVisible(8, false);
		assertEquals(-1, tap(310, 110, 310, 110));
		menuTapper.setVisible(8, true);
		assertEquals(8, tap(310, 110, 310, 110));
	}
}
