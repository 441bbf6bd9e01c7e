// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx;

/**
 * Setup contract of the game's screens; each screen calls these from its own constructor.
 */
public interface IScreen {
	void setUpScreenElements();

	void setUpInfoPanel();

	void setUpMenu();
}
