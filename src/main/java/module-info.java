/**
 * Declares this module and the two other modules it requires.
 */
module dev.pp.pswc {

    requires com.samskivert.jmustache;
    requires java.logging;

}
