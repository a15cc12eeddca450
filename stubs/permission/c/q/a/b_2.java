// Stand-in for the runtime-permission library behind c.q.a.* (not identified, not served): the
// result listener. a() = all granted, b(list) = these were denied.
package c.q.a;

import java.util.List;

public interface b_2 {
    void a();

    void b(List<String> denied);
}
