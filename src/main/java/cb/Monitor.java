package cb;

// An object used as a lock.
public class Monitor {
}
