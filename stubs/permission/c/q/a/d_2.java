// Stand-in for the runtime-permission library behind c.q.a.* (not identified, not served): a
// permission request and its builder. The stand-in shows no dialogs, so the builder takes the
// rationale and denied-dialog texts (o, k, j, l, n) and drops them; m sets the permissions, i builds.
package c.q.a;

public class d_2 {
    final String[] permissions;

    private d_2(String[] permissions) {
        this.permissions = permissions;
    }

    public static class b_2 {
        private String[] permissions = new String[0];

        public b_2 o(String rationaleMessage) {
            return this;
        }

        public b_2 k(String deniedMessage) {
            return this;
        }

        public b_2 j(String deniedCloseButtonText) {
            return this;
        }

        public b_2 l(String deniedSettingsButtonText) {
            return this;
        }

        public b_2 n(String rationaleButtonText) {
            return this;
        }

        public b_2 m(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public d_2 i() {
            return new d_2(permissions);
        }
    }
}
