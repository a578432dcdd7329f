// Stand-in for ConnectSDK (outside library, not served): the programme list of one channel.
package com.connectsdk.core;

import java.util.List;

public class ProgramList {
    private final ChannelInfo channel;
    private final List<String> programs;

    public ProgramList(ChannelInfo channel, List<String> programs) {
        this.channel = channel;
        this.programs = programs;
    }

    public ChannelInfo getChannel() {
        return channel;
    }

    public List<String> getPrograms() {
        return programs;
    }
}
