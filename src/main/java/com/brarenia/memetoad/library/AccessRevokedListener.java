package com.brarenia.memetoad.library;

/** Told when the fragment's client has its access revoked; connects the client again. */
final class AccessRevokedListener implements com.google.android.gms.b.d {
	/** Reference to the fragment */
	final MemeCreatorFragment fragment;
	/**
	 * Constructor
	 * @param f Reference to the fragment
	 */
	AccessRevokedListener(final MemeCreatorFragment f) {
		this.fragment = f;
	}
	/* (non-Javadoc)
	 * @see com.google.android.gms.b.d#a()
	 */
	@Override
	public final void a() {
		// plusClient and its connection are read at call time, so both must be set before this
		// fires.
		this.fragment.plusClient.a.d();
	}
}
