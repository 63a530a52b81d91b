// Stand-in for a particle library modifier without arguments (its constants are built in; most
// likely a scale change), which no registry here serves. It changes nothing.
package modifier;

public class DefaultModifier {
}
