/*
 * A final BaseResponse subclass that declares no members of its own.
 */
package unnamed;

final public class ZeroTimeout extends BaseResponse {
}
