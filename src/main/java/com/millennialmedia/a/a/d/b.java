/*
 * Maps a state number held on reader. A g reader is handed to its o() method and the method
 * returns. Otherwise a zero state is first filled in through a.access$700, then 13 becomes 9, 12
 * becomes 8 and 14 becomes 10.
 */
package com.millennialmedia.a.a.d;

import com.millennialmedia.a.a.b.a.g;
import com.millennialmedia.a.a.b.u;

import java.io.IOException;

final class b
  extends u
{
  @Override
  public final void a(a reader)
    throws IOException
  {
    if ((reader instanceof g))
    {
      ((g)reader).o();
      return;
    }
    // Turn a peeked name into the matching value token.
    int i = reader.i;
    if (i == 0) {
      i = a.access$700(reader);
    }
    if (i == 13)
    {
      reader.i = 9;
      return;
    }
    if (i == 12)
    {
      reader.i = 8;
      return;
    }
    if (i == 14)
    {
      reader.i = 10;
      return;
    }
    // Any other state is rejected, with the line and column put in the message.
    throw new IllegalStateException("Expected a name but was " + reader.f() + "  at line " + a.access$800(reader) + " column " + reader.t());
  }
}
