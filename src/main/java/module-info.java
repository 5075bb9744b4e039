module dev.pp.pswc {

    requires dev.pp.basics;
    requires dev.pp.commands;
    requires dev.pp.datatype;
    requires dev.pp.parameters;
    requires dev.pp.scripting;
    requires dev.pp.text;
    requires dev.pp.texttable;
    requires dev.pdml.utils;
    requires dev.pp.ptte;

}
