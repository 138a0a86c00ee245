// Part of the backend stand-in (BackendServer): one shipper account as the server keeps it in memory.
package backend;

/** What a shipper sent about themself: the phone, the password as the app sent it, the message settings. */
public class Account {
    public final long uid;
    public final String phone;
    /** As sent by the app (it sends the typed text, no hash); null for an account made by an SMS login. */
    public String password;
    /** The current login's token, null when logged out. */
    public String token;
    public int msgSound;
    public int msgShake;
    public String inviteCode;

    Account(long uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }
}
