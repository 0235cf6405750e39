/*
 * Exercises the message and builder base through FeatureUsageReport and three other messages. It
 * covers printing of set and default fields, how copyOnWrite separates a built message from later
 * edits, fresh instances from createBuilder, and which schema SchemaHolder provides.
 */
package app.cast.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessagesTest {
    @Test
    public void buildsReportWithSessionId() {
        FeatureUsageReportBuilder builder = FeatureUsageReport.newBuilder();
        FeatureUsageReport.setSessionId(builder.instance, "session-1");
        FeatureUsageReport report = builder.build();
        assertTrue(builder.isBuilt);
        assertEquals("FeatureUsageReport{sessionId=session-1}", report.toString());
        // A default message has no field differing from itself, so it prints with empty braces.
        assertEquals("FeatureUsageReport{}", FeatureUsageReport.getDefaultInstance().toString());
    }

    @Test
    public void copyOnWriteAfterBuildLeavesBuiltMessage() {
        FeatureUsageReportBuilder builder = FeatureUsageReport.newBuilder();
        FeatureUsageReport.setSessionId(builder.instance, "first");
        FeatureUsageReport first = builder.build();
        // Without this, setting "second" would write into first, since build returns the builder's
        // own instance.
        builder.copyOnWrite();
        // copyOnWrite leaves isBuilt true, so the test clears it by hand.
        builder.isBuilt = false;
        FeatureUsageReport.setSessionId(builder.instance, "second");
        assertEquals("FeatureUsageReport{sessionId=first}", first.toString());
        assertEquals("FeatureUsageReport{sessionId=second}", builder.build().toString());
    }

    @Test
    public void everyMessageBuildsAFreshInstanceFromItsDefault() {
        for (LiteMessage<?, ?> message : new LiteMessage<?, ?>[] {PerformanceMetrics.getDefaultInstance(),
                SessionSettings.getDefaultInstance(), TimingEvent.getDefaultInstance()}) {
            Object built = message.createBuilder().build();
            assertEquals(message.getClass(), built.getClass());
            // The built message has equal text but is a different object, because dynamicMethod(4)
            // makes a new instance with default values.
            assertNotSame(message, built);
            assertEquals(message.toString(), built.toString());
        }
    }

    @Test
    public void onlyTheLiteSchemaWithoutTheFullRuntime() {
        assertNotNull(SchemaHolder.LITE_SCHEMA);
        assertNull(SchemaHolder.FULL_SCHEMA);
    }
}
