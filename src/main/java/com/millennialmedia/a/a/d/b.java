package com.millennialmedia.a.a.d;

import com.millennialmedia.a.a.b.a.g;
import com.millennialmedia.a.a.b.u;

import java.io.IOException;

final class b
  extends u
{
  @Override
  public final void a(a paramJsonReader)
    throws IOException
  {
    // Readers of type g take the o() path and skip the remapping below.
    if ((paramJsonReader instanceof g))
    {
      ((g)paramJsonReader).o();
      return;
    }
    // Turn a peeked name into the matching value token.
    int i = paramJsonReader.i;
    // Zero in i means no code is cached yet, so access$700 supplies one.
    if (i == 0) {
      i = a.access$700(paramJsonReader);
    }
    if (i == 13)
    {
      paramJsonReader.i = 9;
      return;
    }
    if (i == 12)
    {
      paramJsonReader.i = 8;
      return;
    }
    if (i == 14)
    {
      paramJsonReader.i = 10;
      return;
    }
    // Any code other than 12, 13 or 14 fails here and leaves i unchanged.
    throw new IllegalStateException("Expected a name but was " + paramJsonReader.f() + "  at line " + a.access$800(paramJsonReader) + " column " + paramJsonReader.t());
  }
}
