/*
 * Checks node parsing, token positions and the three parse error IDs.
 */
package dev.pdml.utils.parser;

import dev.pp.parameters.parameters.Parameters;
import dev.pp.text.inspection.TextErrorException;
import dev.pp.text.token.TextToken;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class StringParametersPdmlParserTest {

    @Test
    void nodesAndTheirValues() throws TextErrorException {
        Parameters<String> parameters = StringParametersPdmlParser.parseString(" [a  x, y ]\n\n[b][c\tz]", null, 1, false);
        Map<String, String> map = parameters.toMap();
        assertEquals("x, y", map.get("a"));
        assertTrue(map.containsKey("b"));
        assertNull(map.get("b"));
        assertEquals(new TextToken("z", null, 3, 7), parameters.parameterOrNull("c").valueToken());
        // Whitespace alone holds no nodes, which gives null.
        assertNull(StringParametersPdmlParser.parseString(" \n ", null, 1, false));
        // The root node's content "\n [a 1] " is parsed like top-level text.
        assertEquals(Map.of("a", "1"), StringParametersPdmlParser.parseString("[root\n [a 1] ]", null, 1, true).toMap());
    }

    @Test
    void unclosedNodesAndTextOutsideNodesAreErrors() {
        TextErrorException e = assertThrows(TextErrorException.class, () -> StringParametersPdmlParser.parseString("[a 1]\n  [b 2", null, 5, false));
        assertEquals("NODE_NOT_CLOSED", e.getId());
        assertEquals(new TextToken("[", null, 6, 3), e.getToken());
        e = assertThrows(TextErrorException.class, () -> StringParametersPdmlParser.parseString("[a 1] b", null, 1, false));
        assertEquals("TEXT_OUTSIDE_NODE", e.getId());
        // Text after the root's closing bracket prevents a whole-text match.
        e = assertThrows(TextErrorException.class, () -> StringParametersPdmlParser.parseString("[a 1] x", null, 1, true));
        assertEquals("ROOT_NODE_MISSING", e.getId());
    }

}
