package browser.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the browser toolbar button runs when its BrowserSession is shown or hidden (BrowserSession
 * calls it as a Function0).
 */
public interface BrowserCallback extends Function0<Unit> {
}
