package mi.sdk;

/** Holder for the channel's pay state; MiApi keeps one. */
public class PayHolder {
}
