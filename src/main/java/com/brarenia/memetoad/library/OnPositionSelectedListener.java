/*
 * Callback told which meme position the user selected.
 */
package com.brarenia.memetoad.library;

interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
