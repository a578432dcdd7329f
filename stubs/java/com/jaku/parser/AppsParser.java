// Stand-in for the jaku Roku ECP client library (not served): parses the /query/apps answer
// <apps><app id=".." type=".." version="..">Name</app>...</apps> into Channels.
package com.jaku.parser;

import com.jaku.core.JakuParser;
import com.jaku.model.Channel;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class AppsParser implements JakuParser<List<Channel>> {
    @Override
    public List<Channel> parse(byte[] body) throws IOException {
        List<Channel> channels = new ArrayList<>();
        try {
            NodeList apps = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body)).getElementsByTagName("app");
            for (int i = 0; i < apps.getLength(); i++) {
                Element app = (Element) apps.item(i);
                channels.add(new Channel(app.getAttribute("id"), app.getTextContent().trim(),
                        app.getAttribute("type"), app.getAttribute("version")));
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("bad /query/apps answer", e);
        }
        return channels;
    }
}
