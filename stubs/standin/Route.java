// Stand-in for the app's own server: part of its core (stubs/standin).
package standin;

/** One path of the stand-in server: returns the reply's data, or a Reply. */
public interface Route {
    Object handle(Request req) throws Exception;
}
