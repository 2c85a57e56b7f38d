// Stand-in for Google Play services' person model: n() the display name, q() the avatar.
package com.google.android.gms.plus.model.people;

public interface Person {
    String n();

    Image q();

    interface Image {
        /** Whether it has a url. */
        boolean h();

        String g();
    }
}
