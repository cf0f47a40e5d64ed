package hp.obam.network;

// this class is for acquiring the client callback(s).
public interface StaticTextCB extends CBServer {
}
