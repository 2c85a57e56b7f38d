// Stand-in for the Millennial Media ad type.
package com.millennialmedia.android;

public interface MMAd {
}
