// Stand-in for the vivo push SDK's command base type (not served by any registry): PushCommand extends it.
package com.vivo.push.model;

public abstract class BaseCommand {
}
